/*
 * A Command that is also an Operation and adds nothing else.
 */
package app.reflect;

public class Message extends Command implements Operation {
    public Message(int code, byte[] data) {
        super(code, data);
    }
}
