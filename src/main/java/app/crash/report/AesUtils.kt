package app.crash.report

import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** AES helpers of the JSSDK storage plugin. */
object AesUtils {

    /** The AES key derived from a passphrase: its MD5 as 32 lower-case hex characters (an AES-256 key as bytes). */
    @JvmStatic
    fun hashKey(key: String): String =
        MessageDigest.getInstance("MD5").digest(key.toByteArray()).joinToString("") { "%02x".format(it) }

    /** AES/CBC/PKCS5Padding over data; encrypt or decrypt; null when the cipher fails. */
    @JvmStatic
    fun aesProcess(data: ByteArray, key: ByteArray, iv: ByteArray, encrypt: Boolean): ByteArray? = try {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(if (encrypt) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        cipher.doFinal(data)
    } catch (e: Exception) {
        null
    }
}
