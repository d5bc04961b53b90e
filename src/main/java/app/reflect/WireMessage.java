/*
 * Abstract message with a tag and data that subclasses read and write one field at a time.
 */
package app.reflect;

public abstract class WireMessage {
    public int tag;
    public byte[] data;

    public void setData(byte[] data) {
        this.data = data;
    }

    public abstract void readFields();

    public abstract void writeFields();
}
