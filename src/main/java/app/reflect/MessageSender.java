package app.reflect;

import java.util.Vector;

public class MessageSender {

    public static final String textConstant = Format2.format("", 0x128, 0x05, 0x5B);

    public Transport source = null;
    public boolean active = false;
    public int index = 0;
    public int step = 1;
    public int sourceLimit = 0;
    public int sourceSize = 0;
    public boolean done = false;
    public Vector items = new Vector();
    public Buffer buffer = new Buffer();

    public MessageSender(Transport t) {
        source = t;
        sourceSize = t.size();
        sourceLimit = source.limit();
    }

}
