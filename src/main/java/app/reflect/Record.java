/*
 * Holds type, record, message and flag numbers, with DataStream read and write hooks that do
 * nothing unless a subclass overrides them.
 */
package app.reflect;

public class Record {
    public int type;
    public int recordType;
    public int messageType;
    public int flags;

    public void read(DataStream stream) {
    }

    public void write(DataStream stream) {
    }

    public void readFrom(DataStream stream) {
    }

    public void writeTo(DataStream stream) {
    }

    public void readFields(DataStream stream) {
    }

    public void writeFields(DataStream stream) {
    }
}
