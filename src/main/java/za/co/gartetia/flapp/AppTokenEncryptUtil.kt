/*
 * Builds a time-stamped token by AES/CBC encrypting the current Unix time in seconds followed by a
 * fixed marker, then hex-encoding the ciphertext.
 */
package za.co.gartetia.flapp

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AppTokenEncryptUtil {
    // AES-128 key
    private val mKey = ByteArray(16)
    // CBC initialisation vector
    private val mIV = ByteArray(16)
    private fun byteArrayToHex(bytes: ByteArray): String {
        return bytes.fold(StringBuilder(bytes.size * 2)) { sb, it -> sb.append("%02x".format(it)) }.toString()
    }

    fun getEncodeData(): String {
        try {

            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

            val keySpec = SecretKeySpec(mKey, "AES")

            val ivSpec = IvParameterSpec(mIV)
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)

            val sendKey = "${System.currentTimeMillis() / 1000}.FlappAndHashCode."

            var result = sendKey
            // Example: a 10-digit seconds value plus the 18-character suffix is 28 characters,
            // padded with four '0's to 32; PKCS5 then adds a whole block, giving 48 bytes and 96
            // hex characters.
            while (result.length % 16 != 0) {
                result += "0"
            }
            var encrypted = cipher.doFinal(result.toByteArray())
            return byteArrayToHex(encrypted)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
