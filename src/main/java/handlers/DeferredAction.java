/*
 * Stores a Runnable and runs it on the calling thread whenever perform is called.
 */
package handlers;

public final class DeferredAction {
    private final Runnable action;

    public DeferredAction(Runnable action) { this.action = action; }

    public void perform() { action.run(); }
}
