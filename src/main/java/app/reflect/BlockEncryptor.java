/*
 * A CipherEngine fixed to encrypt mode, with the other settings passed through unchanged.
 */
package app.reflect;

import javax.crypto.Cipher;

public class BlockEncryptor extends CipherEngine {
    public BlockEncryptor(byte[] key, byte[] iv, int mode, int padding, int blockSize) {
        super(Cipher.ENCRYPT_MODE, key, iv, mode, padding, blockSize);
    }
}
