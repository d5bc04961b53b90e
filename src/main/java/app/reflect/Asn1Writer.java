/*
 * Appends tag, length and content records to an in-memory stream. Lengths below 128 use one byte,
 * and longer lengths use a byte count followed by big-endian bytes.
 */
package app.reflect;

import java.io.ByteArrayOutputStream;

public class Asn1Writer {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void write(byte[] content, int tag) {
        out.write(tag);
        if (content.length < 0x80) {
            out.write(content.length);
        } else {
            // Counts the bytes the length needs. For 300, numberOfLeadingZeros is 23, so (39-23)/8
            // gives 2, and the output is 0x82 0x01 0x2C.
            int n = (39 - Integer.numberOfLeadingZeros(content.length)) / 8;
            out.write(0x80 | n);
            for (int i = n - 1; i >= 0; i--) out.write(content.length >>> 8 * i);
        }
        out.write(content, 0, content.length);
    }
}
