/*
 * Reports whether the handle is still active.
 */
package queue;

public interface TaskHandle {
    boolean isActive();
}
