/*
 * Reads one tag-length-value item at an offset into tag, header length, content length and a copy
 * of the content bytes. decode returns the offset just past the item. When the item is short or
 * truncated it returns the same offset and leaves every field as it was. writeTo sends only the
 * content bytes to the writer, without a header.
 */
package nts;

import java.util.Arrays;

public class Asn1Node {
    public int tag;
    public boolean decoded;
    public byte[] value;
    public int headerLength;
    public int contentLength;

    public int decode(byte[] buf, int offset) {
        // At least a tag byte and a length byte are needed.
        if (offset + 2 > buf.length) return offset;
        int pos = offset + 1;
        int len = buf[pos++] & 0xff;
        // In the long form, 0x82 01 00 reads two length bytes, giving a length of 256 and a header
        // of 4.
        if (len > 0x80) {
            int n = len & 0x7f;
            for (len = 0; n-- > 0 && pos < buf.length; ) len = len << 8 | buf[pos++] & 0xff;
        }
        // A length that runs past the buffer, or one that overflowed int, fails the decode before
        // any field is set.
        if (len < 0 || pos + len > buf.length) return offset;
        tag = buf[offset] & 0xff;
        headerLength = pos - offset;
        contentLength = len;
        value = Arrays.copyOfRange(buf, pos, pos + len);
        decoded = true;
        return pos + len;
    }

    public void writeTo(Asn1Writer writer) {
        Asn1Encoding e = new Asn1Encoding();
        e.data = value;
        writer.write(e);
    }

    public int skip(byte[] buf, int offset) {
        while (offset + 1 < buf.length && buf[offset] == 0 && buf[offset + 1] == 0) offset += 2;
        return offset;
    }
}
