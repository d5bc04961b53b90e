/*
 * An unchecked exception that carries an int code; errorCode reads the code back from any
 * Throwable and gives 0 for other types.
 */
package nts;

public class ConfigException extends RuntimeException {
    public final int code;

    public ConfigException(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
    }

    public ConfigException(int code, String message) {
        this(null, code, message);
    }

    public ConfigException(Throwable cause, int code) {
        // cause must not be null, because its message is read here.
        this(cause, code, cause.getMessage());
    }

    public static int errorCode(Throwable t) {
        return t instanceof ConfigException c ? c.code : 0;
    }
}
