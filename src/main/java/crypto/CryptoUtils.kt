package crypto

import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts the texts the app hands to its web pages (JsBridge): AES-GCM under a 16-byte key, a
 * fresh 12-byte nonce before the cipher text, all Base64 without line breaks.
 */
object CryptoUtils {
    /** The key of the web bridge's encrypt/deEncrypt calls. */
    const val BRIDGE_KEY = "zv-bridge-key-16"

    /** The key of the token the web pages read. */
    const val TOKEN_KEY = "zv-token-key-016"

    @JvmStatic
    fun encrypt(text: String, key: String): String {
        val nonce = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val sealed = cipher(Cipher.ENCRYPT_MODE, key, nonce).doFinal(text.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(nonce + sealed, Base64.NO_WRAP)
    }

    /** Throws when the text was not made by [encrypt] under the same key. */
    @JvmStatic
    fun decrypt(text: String, key: String): String {
        val bytes = Base64.decode(text, Base64.NO_WRAP)
        val opened = cipher(Cipher.DECRYPT_MODE, key, bytes.copyOf(12)).doFinal(bytes, 12, bytes.size - 12)
        return String(opened, Charsets.UTF_8)
    }

    private fun cipher(mode: Int, key: String, nonce: ByteArray): Cipher =
        Cipher.getInstance("AES/GCM/NoPadding").apply {
            init(mode, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"), GCMParameterSpec(128, nonce))
        }
}
