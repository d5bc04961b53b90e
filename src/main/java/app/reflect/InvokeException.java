/*
 * Checked exception that only wraps a cause and takes its message from that cause.
 */
package app.reflect;

public class InvokeException extends Exception {
    public InvokeException(Throwable cause) {
        super(cause);
    }
}
