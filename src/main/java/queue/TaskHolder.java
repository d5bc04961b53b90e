/*
 * Keeps one handle of any type, fixed when the holder is built.
 */
package queue;

public final class TaskHolder {
    public final Object handle;

    public TaskHolder(Object handle) { this.handle = handle; }
}
