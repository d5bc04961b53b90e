/*
 * A completion callback plus a state field, which stays null until it is assigned.
 */
package queue;

public final class QueuedTask {
    public final Runnable onComplete;
    public TaskState state;

    public QueuedTask(Runnable onComplete) { this.onComplete = onComplete; }
}
