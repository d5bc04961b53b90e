/*
 * Describes a block cipher with a 64-bit block and IV and a default 128-bit key, creates random
 * key and IV bytes from those bit sizes, and builds encryptors and decryptors from the current
 * mode, padding and block size.
 */
package app.reflect;

public class BlockCipherSpec extends CipherSpec {

    public BlockCipherSpec() {
        // the smallest allowed key size depends on the flag
        int keysize = (DebugFlags.debug ? 32 : 112);

        this.keySizes
                = new SizeRange[] { new SizeRange(keysize, 448, 1) };

        this.blockSizes
                = new SizeRange[] { new SizeRange(64, 64, 0) };

        this.ivSize = 64;
        this.blockSize = 64;
        this.keySize = 128;
        this.mode = 1;
        this.padding = 1;
    }

    @Override
    public void setKeyBytes() {
        // Sizes are in bits, so the default 128 yields 16 random bytes; the IV's 64 yields 8.
        super.setKey(RandomUtil.randomBytes(this.keySize / 8));
    }

    @Override
    public void setIvBytes() {
        this.setIv(RandomUtil.randomBytes(this.ivSize / 8));
    }

    @Override
    public CipherEngine createEncryptor(byte[] key, byte[] iv) {
        return new BlockEncryptor(key, iv, this.mode, this.padding, this.blockSize);
    }

    @Override
    public CipherEngine createDecryptor(byte[] key, byte[] iv) {
        return new BlockDecryptor(key, iv, this.mode, this.padding, this.blockSize);
    }

    @Override
    public void setKey(byte[] key) {
        super.setKey(key);
    }
}
