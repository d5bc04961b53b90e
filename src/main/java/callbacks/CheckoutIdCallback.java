/*
 * Serves as four callbacks through one class, each casting target to the type its role needs.
 * These are a transport critical section over every active context, an animation-end hook that
 * starts an AnimatorSet, an App Check step that caches and stores a token, and a failure hook that
 * schedules a token refresh. The caller must pair target with the interface it registers the
 * object under, because a wrong pairing fails with ClassCastException when the callback runs.
 */
package callbacks;

import android.animation.AnimatorSet;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.animation.AnimatableView;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.appcheck.internal.DefaultTokenRefresher;

public final class CheckoutIdCallback implements SynchronizationGuard.CriticalSection<Object>, AnimatableView.Listener,
        SuccessContinuation<AppCheckToken, AppCheckToken>, OnFailureListener {
    private final Object target;
    private final int kind;

    public CheckoutIdCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object execute() {
        WorkInitializer initializer = (WorkInitializer) target;
        for (TransportContext context : initializer.b.loadActiveContexts()) {
            initializer.c.schedule(context, 1);
        }
        // The critical section produces no value, so the guard receives null.
        return null;
    }

    @Override
    public void onAnimationEnd() {
        ((AnimatorSet) target).start();
    }

    @Override
    public Task<AppCheckToken> then(AppCheckToken token) {
        DefaultFirebaseAppCheck appCheck = (DefaultFirebaseAppCheck) target;
        // The token is cached in memory before it is saved, and the same token resolves the
        // returned task, so later continuations already see the cached value.
        appCheck.cachedToken = token;
        appCheck.storageHelper.saveAppCheckToken(token);
        return Tasks.forResult(token);
    }

    @Override
    public void onFailure(Exception e) {
        ((DefaultTokenRefresher) target).scheduleRefreshAfterFailure();
    }
}
