/*
 * Collects encoded bytes in memory, and can write a tag-length header to any stream, using the
 * short form below 128 and the long form otherwise.
 */
package nts;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Asn1Writer {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public static void writeHeader(OutputStream out, int tag, int len) throws IOException {
        out.write(tag);
        if (len < 0x80) {
            out.write(len);
            return;
        }
        // n counts the length's bytes: 300 has 9 significant bits, so (39 - 23) / 8 = 2, and the
        // header becomes 0x82 01 2C.
        int n = (39 - Integer.numberOfLeadingZeros(len)) / 8;
        out.write(0x80 | n);
        for (int i = n - 1; i >= 0; i--) out.write(len >>> 8 * i);
    }

    public void write(Asn1Encoding encoding) {
        out.write(encoding.data, 0, encoding.data.length);
    }
}
