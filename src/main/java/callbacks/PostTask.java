/*
 * Applies background results on the foreground thread in order, using a pending counter so that
 * only the last of several posted updates takes effect.
 */
package callbacks;

import androidx.media3.common.util.BackgroundThreadStateHandler;

/** Kind 1: applies a state computed in the background on the foreground thread once no other update is pending. */
public final class PostTask implements Runnable {
    private final BackgroundThreadStateHandler<Object> handler;
    private final Object newState;
    private final int kind;

    @SuppressWarnings("unchecked")
    public PostTask(BackgroundThreadStateHandler<?> handler, Object newState, int kind) {
        this.handler = (BackgroundThreadStateHandler<Object>) handler;
        this.newState = newState;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 1 decrements the counter, and it does so before the zero test. With two
        // updates posted, the first brings the counter to 1 and is skipped, and the second brings
        // it to 0 and applies its state.
        if (kind == 1 && --handler.pendingOperations == 0) {
            Object oldState = handler.foregroundState;
            handler.foregroundState = newState;
            // Uses equals, so an equal but distinct object still replaces the stored state without
            // notifying the listener.
            if (!oldState.equals(newState)) {
                handler.onStateChanged.onStateChanged(oldState, newState);
            }
        }
    }
}
