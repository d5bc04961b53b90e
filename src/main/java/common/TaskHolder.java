/*
 * Carries a kind code and two untyped operands; readers cast first and second according to kind.
 */
package common;

/**
 * A pending task: its kind and its two operands (kind 23: an SQL statement and its arguments).
 */
public final class TaskHolder {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
