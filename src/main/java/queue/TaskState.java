package queue;

/** A task's state: the callback to run when it is applied, the holder of its work and its key in the queue. */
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
