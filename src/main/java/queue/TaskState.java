/*
 * Bundles a callback, a holder and an optional key; the key is private and is read only through
 * key().
 */
package queue;

public final class TaskState {
    public final Runnable callback;
    public final TaskHolder holder;
    private final Object key;

    public TaskState(Runnable callback, TaskHolder holder, Object key) {
        this.callback = callback;
        this.holder = holder;
        this.key = key;
    }

    public Object key() { return key; }
}
