/*
 * Abstract cipher description that holds the allowed key and block size ranges, IV size, mode,
 * padding and key material. Subclasses create the encrypting and decrypting engines.
 */
package app.reflect;

public abstract class CipherSpec {
    public SizeRange[] keySizes;
    public SizeRange[] blockSizes;
    public int ivSize;
    public int blockSize;
    public int keySize;
    public int mode;
    public int padding;
    public byte[] key;
    public byte[] iv;

    public abstract void setKeyBytes();

    public abstract void setIvBytes();

    public abstract CipherEngine createEncryptor(byte[] key, byte[] iv);

    public abstract CipherEngine createDecryptor(byte[] key, byte[] iv);

    public void setKey(byte[] key) {
        for (SizeRange r : keySizes) {
            // Sizes are checked in bits, so a 16-byte key passes any range that contains 128.
            if (r.contains(key.length * 8)) {
                this.key = key;
                return;
            }
        }
        // A key that no range accepts throws and leaves the current key unchanged.
        throw new IllegalArgumentException("key size " + key.length * 8);
    }

    public void setIv(byte[] iv) {
        // The IV must match ivSize exactly, and this check is also in bits.
        if (iv.length * 8 != ivSize) throw new IllegalArgumentException("iv size " + iv.length * 8);
        this.iv = iv;
    }
}
