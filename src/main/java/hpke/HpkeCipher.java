/*
 * Describes the AEAD step: its key length, its identifier bytes, and sealing and opening with a
 * nonce the caller supplies. Failures surface as GeneralSecurityException.
 */
package hpke;

import java.security.GeneralSecurityException;

/**
 * The AEAD of an HPKE suite: encrypt and decrypt take (key, nonce, text, associated data).
 */
public interface HpkeCipher {
    int getKeyLength();

    byte[] getAeadId();

    byte[] encrypt(byte[] key, byte[] nonce, byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

    byte[] decrypt(byte[] key, byte[] nonce, byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
