package app.reflect;

import app.log.StringHelpers;
import java.util.Vector;

public class MessageSender {

    /**
     * Built once at class load and passed as the second argument to every writer call in send.
     */
    public static final String textConstant = Format2.format("", 0x128, 0x05, 0x5B);

    public Transport source = null;
    public boolean active = false;
    public boolean sending = false;
    public int index = 0;
    public int step = 1;
    public int sourceLimit = 0;
    public int sourceSize = 0;
    public boolean done = false;
    public Vector items = new Vector();
    public Buffer buffer = new Buffer();

    /**
     * Size and limit are copied once here, so later changes in the transport do not update these
     * fields.
     */
    public MessageSender(Transport t) {
        source = t;
        sourceSize = t.size();
        sourceLimit = source.limit();
    }

  // Sends the command's payload, then passes the built text to the transport's writer.
  public void send(Command command) {
    // The payload goes out before the text is built, so the transport sees it first.
    source.sendPayload(command.payload());
    String text = StringHelpers.appendIntAndString(new StringBuilder()
        .append(StringDecoder.decode("",
        2621, 26, 126)).append(label(command.code)).append(""), "", command.code);
    source.writer.write(text, textConstant);
  }

    // States 2 and 6 reject any further operation.
    public void requireActive(Operation operation) {
        // Any other index, including the initial 0, lets the operation through.
        if (index == 2 || index == 6) {
            throw new ConfigException(null, 1,
                    StringDecoder.decode("",
                    4322, 57, 6) + stateName(this.index) + "");
        }
        // An operation that is not a Message fails here with a ClassCastException.
        send((Message) operation);
    }

    public String label(int code) {
        // Lowercase hex with no padding: 255 gives "0xff", and -1 gives "0xffffffff".
        return "0x" + Integer.toHexString(code);
    }

    public String stateName(int state) {
        // For example, state 6 gives "#6".
        return "#" + state;
    }

}
