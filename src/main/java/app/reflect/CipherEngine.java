/*
 * Builds and initializes a javax.crypto Cipher from numeric settings that choose the algorithm,
 * chaining mode and padding. Any setup failure is wrapped in a ConfigException with code 2.
 */
package app.reflect;

import java.security.GeneralSecurityException;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherEngine {
    public final Cipher cipher;

    public CipherEngine(int opmode, byte[] key, byte[] iv, int mode, int padding, int blockSize) {
        String algorithm = blockSize == 64 ? "Blowfish" : "AES";
        try {
            // Any blockSize other than 64 selects AES. blockSize 128 with mode 1 and padding 1
            // gives "AES/CBC/PKCS5Padding", while mode 0 selects ECB, which is initialized without
            // an IV.
            cipher = Cipher.getInstance(algorithm + (mode == 0 ? "/ECB" : "/CBC") + (padding == 0 ? "/NoPadding" : "/PKCS5Padding"));
            SecretKeySpec k = new SecretKeySpec(key, algorithm);
            if (mode == 0) cipher.init(opmode, k);
            else cipher.init(opmode, k, new IvParameterSpec(iv));
        } catch (GeneralSecurityException e) {
            throw new ConfigException(e, 2, e.getMessage());
        }
    }
}
