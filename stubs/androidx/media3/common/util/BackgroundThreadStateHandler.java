// Stand-in for media3's BackgroundThreadStateHandler: the files reach its private states and handlers (e, b).
package androidx.media3.common.util;

import android.os.Looper;
import androidx.annotation.Nullable;

public final class BackgroundThreadStateHandler<T> {
    public final HandlerWrapper b;
    public final HandlerWrapper backgroundHandler;
    public final StateChangeListener<T> onStateChanged;
    @Nullable public T foregroundState;
    @Nullable public T e;
    public int pendingOperations;

    public BackgroundThreadStateHandler(T initialState, Looper foregroundLooper, Looper backgroundLooper, Clock clock, StateChangeListener<T> onStateChanged) {
        b = clock.createHandler(foregroundLooper, null);
        backgroundHandler = clock.createHandler(backgroundLooper, null);
        this.onStateChanged = onStateChanged;
        foregroundState = initialState;
        e = initialState;
    }

    public T get() {
        return foregroundState;
    }

    public void runInBackground(Runnable runnable) {
        backgroundHandler.post(runnable);
    }

    public void setStateInBackground(T newState) {
        e = newState;
        pendingOperations++;
        b.post(new callbacks.PostTask(this, newState, 1));
    }

    public interface StateChangeListener<T> {
        void onStateChanged(T oldState, T newState);
    }
}
