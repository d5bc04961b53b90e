/*
 * Identifies a registered progress listener in sets and maps. Equality and hash use only the
 * listener, so the same listener registered with two executors counts as one key.
 */
package progress;

import com.google.firebase.firestore.LoadBundleTaskProgress;
import com.google.firebase.firestore.OnProgressListener;
import java.util.concurrent.Executor;

public final class ProgressListenerKey {
    public final Executor executor;
    public final OnProgressListener<LoadBundleTaskProgress> listener;

    public ProgressListenerKey(Executor executor, OnProgressListener<LoadBundleTaskProgress> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ProgressListenerKey && ((ProgressListenerKey) o).listener.equals(listener);
    }

    @Override
    public int hashCode() { return listener.hashCode(); }
}
