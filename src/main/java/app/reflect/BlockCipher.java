/*
 * Abstract base that stores a byte buffer and a mode and leaves decrypt to subclasses.
 */
package app.reflect;

public abstract class BlockCipher {
    public byte[] data;
    public int mode;
    public boolean initialized;

    public BlockCipher(byte[] data, int offset, int length, int mode, int numThreads, int log) {
        this.data = data;
        this.mode = mode;
    }

    public abstract void decrypt();
}
