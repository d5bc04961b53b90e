/*
 * Growable byte buffer with one position shared by reads and writes. length marks the end of the
 * valid bytes, so the backing array may be larger. Reads decode big-endian longs and 7-bit
 * varints, and writes produce the same formats.
 */
package app.reflect;

import java.util.Arrays;

public class DataStream {
    public byte[] buf;
    public int length;
    public int position;

    public DataStream() {
        this(new byte[0]);
    }

    public DataStream(byte[] data) {
        buf = data;
        length = data.length;
    }

    public byte[] getData() {
        // Copies only the valid bytes and leaves out any spare capacity from growth.
        return Arrays.copyOf(buf, length);
    }

    public byte[] readBytes(int n) {
        // A negative n, or a read past length, throws before position moves.
        if (n < 0 || position + n > length) throw new IndexOutOfBoundsException();
        position += n;
        return Arrays.copyOfRange(buf, position - n, position);
    }

    public int readByte() {
        // Returns the byte sign-extended, so 0xFF comes back as -1 and callers mask it with 0xff.
        return readBytes(1)[0];
    }

    public byte[] readRemaining() {
        return readBytes(length - position);
    }

    public int bitCount() {
        return (length - position) * 8;
    }

    public long readLong(int[] consumed) {
        long v = 0;
        for (byte b : readBytes(8)) v = v << 8 | (b & 0xff);
        if (consumed != null) consumed[0] = 8;
        return v;
    }

    public long readVarLong(int[] consumed) {
        long v = 0;
        int n = 0, b;
        do {
            b = readByte();
            // The low 7 bits come first, so the bytes 0xAC 0x02 give 44 + (2 << 7) = 300.
            v |= (long) (b & 0x7f) << 7 * n++;
        } while ((b & 0x80) != 0);
        if (consumed != null) consumed[0] = n;
        return v;
    }

    public void write(byte[] data) {
        // Grows to double the current size, or to exactly the size needed if that is larger. A
        // 4-byte buffer receiving 10 bytes at position 2 grows to 12.
        if (position + data.length > buf.length) buf = Arrays.copyOf(buf, Math.max(2 * buf.length, position + data.length));
        System.arraycopy(data, 0, buf, position, data.length);
        position += data.length;
        // length never shrinks, so writing after a seek backward keeps the bytes beyond the new
        // position.
        length = Math.max(length, position);
    }

    public void writeBytes(byte[] data) {
        write(data);
    }

    public void writeByte(byte b) {
        write(new byte[] {b});
    }

    public void writeLong(long v) {
        for (int i = 56; i >= 0; i -= 8) writeByte((byte) (v >>> i));
    }

    public void writeVarLong(long v) {
        // Writes 7 bits per byte and sets the high bit while more bits remain, so 300 becomes 0xAC
        // 0x02. The unsigned shift makes a negative value end after ten bytes.
        while ((v & ~0x7fL) != 0) {
            writeByte((byte) (v & 0x7f | 0x80));
            v >>>= 7;
        }
        writeByte((byte) v);
    }
}
