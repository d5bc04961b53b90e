/*
 * Pairs an int code with a byte payload, and payload returns that same array rather than a copy.
 */
package app.reflect;

public class Command {
    public int code;
    public byte[] data;

    public Command(int code, byte[] data) {
        this.code = code;
        this.data = data;
    }

    public byte[] payload() {
        return data;
    }
}
