package app.reflect;

public class MessageSender {
    public int index = 0;

    // States 2 and 6 reject any further operation.
    public void requireActive(Operation operation) {
        if (index == 2 || index == 6) {
            throw new ConfigException(null, 1,
                    StringDecoder.decode("",
                    4322, 57, 6) + stateName(this.index) + "");
        }
        send((Message) operation);
    }
}
