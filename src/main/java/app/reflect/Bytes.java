/*
 * Converts between big-endian 32-bit ints and bytes, one value at a time or for whole arrays.
 */
package app.reflect;

public class Bytes {
    public static int readInt(byte[] b, int off) {
        // Masking with 0xff stops sign extension, so the bytes 0x01 0x02 0x03 0x04 give
        // 0x01020304.
        return (b[off] & 0xff) << 24 | (b[off + 1] & 0xff) << 16 | (b[off + 2] & 0xff) << 8 | b[off + 3] & 0xff;
    }

    public static void writeInt(int v, byte[] b, int off) {
        for (int i = 0; i < 4; i++) b[off + i] = (byte) (v >>> 24 - 8 * i);
    }

    public static void toInts(byte[] b, int[] out) {
        // Stops when either array runs out, so a trailing group of fewer than four bytes is left
        // out.
        for (int i = 0; i < out.length && i * 4 + 3 < b.length; i++) out[i] = readInt(b, i * 4);
    }

    public static void toBytes(byte[] out, int[] in) {
        for (int i = 0; i < in.length && i * 4 + 3 < out.length; i++) writeInt(in[i], out, i * 4);
    }
}
