/*
 * Decodes an outer item whose content is an OBJECT IDENTIFIER (tag 6) followed by an explicit [0]
 * wrapper (0xa0) holding one more item. It keeps the dotted OID name and the inner item's bytes. A
 * failure at any step leaves decoded false and returns the original offset.
 */
package nts;

public class Asn1UniversalNode extends Asn1Node {
    public Oid oid;
    public Explicit content;

    @Override
    public int decode(byte[] buf, int offset) {
        int end = super.decode(buf, offset);
        Asn1Node id = new Asn1Node();
        Asn1Node wrapper = new Asn1Node();
        Asn1Node text = new Asn1Node();
        int next = decoded ? id.decode(value, 0) : 0;
        decoded = decoded && id.decoded && id.tag == 6 && wrapper.decode(value, next) > next
                && wrapper.tag == 0xa0 && text.decode(wrapper.value, 0) > 0;
        if (!decoded) return offset;
        StringBuilder name = new StringBuilder();
        long part = 0;
        for (byte b : id.value) {
            // This is base-128 decoding: a byte with its top bit set continues the current arc.
            // For example, 55 04 03 gives 85, 4 and 3, and 85 splits into 2.5, so the name is
            // 2.5.4.3.
            part = part << 7 | b & 0x7f;
            if (b < 0) continue;
            // The first number packs two arcs, and min(part / 40, 2) caps the first arc at 2, so
            // larger values all go to the second arc.
            long first = Math.min(part / 40, 2);
            name.append(name.length() == 0 ? first + "." + (part - 40 * first) : "." + part);
            part = 0;
        }
        oid = new Oid();
        oid.name = name.toString();
        content = new Explicit();
        content.data = new Text();
        content.data.bytes = text.value;
        return end;
    }

    public static class Oid {
        public String name;
    }

    public static class Explicit {
        public Text data;
    }

    public static class Text {
        public byte[] bytes;
    }
}
