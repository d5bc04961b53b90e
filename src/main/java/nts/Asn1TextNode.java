package nts;

import format.Formatter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

// This class describes a text node.
public class Asn1TextNode extends Asn1Node {

  public String text;
  public int type;

  /**
   * Default constructor.
   */

  public Asn1TextNode() {
    this.text = "";
    this.type = 0;
    this.tag = 0xa0;
  }

  /**
   * Decodes a text node at a specified offset in a byte array.
   * The decoded node is subsequently skipped.
   * If the offset lies past the end of the array or the node could not
   * be decoded, the offset is returned unchanged.
   */

  @Override
  public int decode(final byte[] buf, int offset) {

    int cursor;
    Asn1Node node = null;

    if (offset < buf.length) {

      // Select the node class by the low nibble of the tag

      cursor = offset;
      type = buf[cursor] & 0x0f;

      switch (type) {

        case 0:
          node = new Asn1UniversalNode();
          break;

        case 1:

        case 2:

        case 6:
          node = new Asn1PrimitiveNode();
          break;

        case 7:
          node = new Asn1IpAddressNode();
          break;

      }
      if (node == null) {
        return offset;
      }
      tag = type | 0x80;

      // Decode specific string

      node.tag = buf[cursor] & 0xff;
      int end = node.decode(buf, cursor);

      if (node.decoded) {

        if (type == 0 && ((Asn1UniversalNode) node).oid.name.equals(Asn1Oids.COMMON_NAME)) {
          byte[] bytes = ((Asn1UniversalNode) node).content.data.bytes;
          int length;
          // The text ends at the first zero byte
          for (length = 0; length < bytes.length && bytes[length] != 0; length++) {
          }
          text = new String(bytes, 0, length);
        } else if (type == 7) {
          if (node.value.length != 4) {
            throw new ConfigException(null, 446, StringDecoder.decode("", 893, 15, 58));
          }
          text = (node.value[0] & 0xff) + "" + (node.value[1] & 0xff) + "" + (node.value[2] & 0xff) + "" + (node.value[3] & 0xff);
        } else {
          text = new String(node.value);
        }

        // Update node position

        headerLength = node.headerLength;
        contentLength = node.contentLength;
        offset = skip(buf, end);

      }
    }
    return offset;
  }

  /**
   * Writes this Asn1TextNode to an Asn1Writer.
   */

  @Override
  public void writeTo(Asn1Writer writer) {

    ByteArrayOutputStream content = new ByteArrayOutputStream();
    type = tag & 0x0f;

    // Write the value of the corresponding type to the Stream

    String[] parts;
    byte[] buf;

    switch (type) {

      case 1:

      case 2:

      case 6:
        buf = text.getBytes();

        try {
          content.write(buf);
        } catch (IOException e) {
          throw new ConfigException(e, ConfigException.errorCode(e));
        }
        break;

      case 7:
        parts = Asn1Strings.split(text, "");
        if (parts.length != 4) {
          throw new ConfigException(0, Formatter.format("", 849, 14, 63, new StringBuilder().append(text)));
        }
        buf = new byte[] {(byte) (Integer.parseInt(parts[0]) & 0xff), (byte) (Integer.parseInt(parts[1]) & 0xff), (byte) (Integer.parseInt(parts[2]) & 0xff), (byte) (Integer.parseInt(parts[3]) & 0xff)};

        try {
          content.write(buf);
        } catch (IOException e) {
          throw new ConfigException(e, ConfigException.errorCode(e));
        }
        break;

      default:
        throw new ConfigException(0, Formatter.format("", 878, 15, 32, new StringBuilder().append(StringDecoder.decode("", 863, 15, 19)).append(tag)));

    }

    // Encode header and content of node

    Asn1Encoding encoding = new Asn1Encoding();

    if (tag != 0) {

      // Encode basic object

      ByteArrayOutputStream local = new ByteArrayOutputStream();

      try {
        Asn1Writer.writeHeader(local, tag, content.size());
        local.write(content.toByteArray());
        if (encoding.indefinite != 0) {
          local.write(new byte[2]);
        }
        encoding.data = local.toByteArray();
      } catch (IOException e) {
        throw new ConfigException(e, ConfigException.errorCode(e));
      }

    } else {

      // Encode primitive object

      encoding.data = content.toByteArray();

      encoding.indefinite = 0;
    }

    // Write encoded object

    writer.write(encoding);

  }

}
