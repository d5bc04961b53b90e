// Renamed androidx.core class (ActivityRecreator's lifecycle callbacks): new class, members from callers.
package androidx.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class f_2 implements Application.ActivityLifecycleCallbacks {
    public Object b;

    /**
     * Drops the activity here; ActivityRecreator's callbacks watch it being started, paused and
     * destroyed.
     */
    public f_2(Activity a) {
    }

    public void onActivityCreated(Activity activity, Bundle state) {}
    public void onActivityStarted(Activity activity) {}
    public void onActivityResumed(Activity activity) {}
    public void onActivityPaused(Activity activity) {}
    public void onActivityStopped(Activity activity) {}
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
    public void onActivityDestroyed(Activity activity) {}
}
