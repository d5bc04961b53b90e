/*
 * A CipherEngine fixed to decrypt mode, with the other settings passed through unchanged.
 */
package app.reflect;

import javax.crypto.Cipher;

public class BlockDecryptor extends CipherEngine {
    public BlockDecryptor(byte[] key, byte[] iv, int mode, int padding, int blockSize) {
        super(Cipher.DECRYPT_MODE, key, iv, mode, padding, blockSize);
    }
}
