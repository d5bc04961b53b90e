// Renamed androidx.core class (ActivityRecreator's two posted runnables): new class, members from callers.
package androidx.core.app;

import android.app.Application;

public final class e implements Runnable {
    private final int kind;
    private final Object first;
    private final f_2 callbacks;
    private final Object token;

    public e(int kind, f_2 callbacks, Object token) {
        this.kind = kind;
        this.first = null;
        this.callbacks = callbacks;
        this.token = token;
    }

    public e(int kind, Application application, f_2 callbacks, boolean unused) {
        this.kind = kind;
        this.first = application;
        this.callbacks = callbacks;
        this.token = null;
    }

    public void run() {
        if (kind == 0) callbacks.b = token;
        else ((Application) first).unregisterActivityLifecycleCallbacks(callbacks);
    }
}
