/*
 * Stores one long count as a record of type 22, written as the type byte followed by the long.
 */
package app.reflect;

import util.TextUtil;

public class CounterParam extends Record {

    public long count;

    public CounterParam() {
        this.type = 22;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("");

        sb.append(StringDecoder.decode("", 430, 30, 52));
        sb.append(this.count);
        sb.append(StringDecoder.decode("", 460, 17, 40));

        return TextUtil.build(sb, "", this.type == 22);
    }

    @Override
    public void read(DataStream d) {
        // Reads only the long, so the type byte must already be consumed.
        this.count = d.readLong(null);
    }

    @Override
    public void write(DataStream d) {
        d.writeByte((byte)22);
        d.writeLong(this.count);
    }
}
