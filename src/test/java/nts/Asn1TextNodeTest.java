/*
 * Context-tagged ASN.1 text fields are decoded and written back. Tags 1, 2 and 6 round-trip byte
 * for byte. Tag 7 decodes but cannot be written. Tag 0 unwraps an inner string but cannot be
 * written. Tag 3 is not decoded at all. decode returns the offset after the node, or the given
 * offset unchanged when nothing is read.
 */
package nts;

import static org.junit.Assert.*;

import org.junit.Test;

public class Asn1TextNodeTest {
    /**
     * Each int is narrowed to a byte, so values such as 0xa0 fit.
     */
    static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < b.length; i++) b[i] = (byte) values[i];
        return b;
    }

    @Test
    public void decodesAndWritesEachType() {
        for (int type : new int[] {1, 2, 6}) {
            // The tag byte is 0x80 OR'd with the tag number, followed by length 3 and three
            // content bytes.
            byte[] encoded = bytes(0x80 | type, 3, 'a', 'b', 'c');
            Asn1TextNode node = new Asn1TextNode();
            // The result is the offset after the node: 2 header bytes plus 3 content bytes gives
            // 5.
            assertEquals(5, node.decode(encoded, 0));
            assertEquals("abc", node.text);
            Asn1Writer writer = new Asn1Writer();
            node.writeTo(writer);
            assertArrayEquals(encoded, writer.out.toByteArray());
        }
        Asn1TextNode ip = new Asn1TextNode();
        assertEquals(6, ip.decode(bytes(0x87, 4, 10, 0, 0, 1), 0));
        assertEquals("10001", ip.text); // the octet separators are blanked
        assertThrows(ConfigException.class, () -> ip.writeTo(new Asn1Writer()));

        Asn1TextNode name = new Asn1TextNode();
        // The outer length 13 plus 2 header bytes gives 15. Inside are a 5-byte OID and a [0]
        // wrapper around a 4-byte string, whose text stops at the zero byte, giving "hi".
        byte[] otherName = bytes(0xa0, 13, 0x06, 3, 0x55, 0x04, 0x03, 0xa0, 6, 0x0c, 4, 'h', 'i', 0, 'x');
        assertEquals(15, name.decode(otherName, 0));
        assertEquals("hi", name.text);
        assertThrows(ConfigException.class, () -> name.writeTo(new Asn1Writer()));
        // Starting at offset 15, the end of the array, nothing is read and 15 comes back.
        assertEquals(15, name.decode(otherName, 15));
        // Tag 3 is not decoded, so the start offset 0 is returned.
        assertEquals(0, new Asn1TextNode().decode(bytes(0x83, 1, 'x'), 0));
    }
}
