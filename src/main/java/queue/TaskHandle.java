package queue;

/** The running work behind a task's state. */
public interface TaskHandle {
    boolean isActive();
}
