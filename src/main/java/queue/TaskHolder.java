package queue;

/** Holds the handle of the work that a task state started. */
public final class TaskHolder {
    public final Object handle;

    public TaskHolder(Object handle) { this.handle = handle; }
}
