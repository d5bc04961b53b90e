/*
 * Reads a given byte array as a stream, from its first byte to its end.
 */
package app.reflect;

import java.io.ByteArrayInputStream;

public class ByteSource extends ByteArrayInputStream {
    public ByteSource(byte[] data) {
        super(data);
    }
}
