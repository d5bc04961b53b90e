package queue;

/** A task in a TaskQueue, with its current state and what runs when a state is applied. */
public final class QueuedTask {
    public final Runnable onComplete;
    public TaskState state;

    public QueuedTask(Runnable onComplete) { this.onComplete = onComplete; }
}
