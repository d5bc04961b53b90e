/*
 * A ByteArrayOutputStream subtype that adds nothing beyond its own type.
 */
package app.reflect;

import java.io.ByteArrayOutputStream;

public class Buffer extends ByteArrayOutputStream {
}
