/*
 * Wraps SM2, SM3 and SM4 behind string and byte-array entry points. SM2 takes hex keys and hex
 * ciphertext in C1C3C2 order, and SM3 returns a hex digest. SM4 runs in CBC or ECB mode with PKCS5
 * padding and uses Base64 for string ciphertext. Each String SM4 function delegates to its
 * ByteArray overload, which prepares the key and IV with fill(16, "*"). Errors are caught and
 * logged, so SM2 returns "" and SM4 returns null.
 */
package com.eldero.android.platform.encrypt_gm

import com.eldero.android.platform.encrypt_gm.sm2.SM2Helper
import com.eldero.android.platform.encrypt_gm.sm2.SM2KeyHelper
import com.eldero.android.platform.encrypt_gm.sm3.SM3Helper
import com.eldero.android.platform.encrypt_gm.sm4.SM4Helper
import com.eldero.android.platform.encrypt_gm.sm4.SM4ModeAndPaddingEnum
import com.eldero.android.platform.encrypt_gm.sm4.fill

import org.bouncycastle.crypto.engines.SM2Engine.Mode as SM2CipherMode
import java.nio.charset.StandardCharsets

import org.apache.commons.codec.binary.Base64

/**
 * The plaintext is encoded as UTF-8 and the public key is decoded from hex. sm2Decode must use the
 * same C1C3C2 order. Any failure, including a malformed hex key, yields "".
 */
fun String.sm2Encode(publicKey: String): String {
    return try {
        val publicKeyEnc = SM2KeyHelper.buildECPublicKeyParameters(publicKey.hexString2Bytes())
        SM2Helper.encrypt(this.toByteArray(StandardCharsets.UTF_8), publicKeyEnc, SM2CipherMode.C1C3C2)
            .bytes2HexString()
    } catch (e: Exception) {
        SmConfig.debug(e)
        ""
    }
}

/**
 * Expects hex ciphertext and a hex private key, and reads the decrypted bytes as UTF-8. Errors
 * return "" instead of throwing.
 */
fun String.sm2Decode(privateKey: String): String {
    return try {
        val privateKeyDec =
            SM2KeyHelper.buildECPrivateKeyParameters(privateKey.hexString2Bytes())
        String(
            SM2Helper.decrypt(this.hexString2Bytes(), privateKeyDec, SM2CipherMode.C1C3C2),
            StandardCharsets.UTF_8
        )
    } catch (e: Exception) {
        SmConfig.debug(e)
        ""
    }
}

/**
 * Returns the SM3 digest as lowercase hex. There is no try block here, so exceptions from
 * SM3Helper propagate to the caller.
 */
fun ByteArray.sm3Encode(): String {
    return SM3Helper.digest(this).bytes2HexString()
}

/**
 * A blank input, key or IV returns null before any work is done. Otherwise the text is encrypted
 * as UTF-8 bytes and returned as Base64.
 */
fun sm4Encode_CBC(input: String, key: String, iv: String): String? {
    if (input.isBlank() || key.isBlank() || iv.isBlank()) return null
    return try {
        val encByte = sm4Encode_CBC(input.toByteArray(), key, iv)
        Base64.encodeBase64String(encByte)
    } catch (e: Exception) {
        SmConfig.debug("sm4Encode_CBC error: ${e.message}")
        null
    }
}

/**
 * Decodes the Base64, decrypts it, and reads the result as UTF-8. A null from the ByteArray
 * overload passes through as null.
 */
fun sm4Decode_CBC(input: String, key: String, iv: String): String? {
    if (input.isBlank() || key.isBlank() || iv.isBlank()) return null
    return try {
        val decByte = sm4Decode_CBC(Base64.decodeBase64(input), key, iv)
        decByte?.toString(Charsets.UTF_8)
    } catch (e: Exception) {
        SmConfig.debug("sm4Decode_CBC error: ${e.message}")
        null
    }

}

/**
 * Key and IV each go through fill and are then encoded as UTF-8, and a null from fill ends with
 * null. Empty input or a blank key or IV also returns null.
 */
fun sm4Encode_CBC(input: ByteArray, key: String, iv: String): ByteArray? {
    if (input.isEmpty() || key.isBlank() || iv.isBlank()) return null
    return try {
        val keyFill = key.fill(16, "*")
        val ivFill = iv.fill(16, "*")
        if (keyFill == null || ivFill == null) return null
        SM4Helper.encrypt(
            input,
            keyFill.toByteArray(Charsets.UTF_8),
            SM4ModeAndPaddingEnum.SM4_CBC_PKCS5Padding,
            ivFill.toByteArray(Charsets.UTF_8)
        )
    } catch (e: Exception) {
        SmConfig.debug("sm4Encode_CBC error: ${e.message}")
        null
    }
}

/**
 * The key and IV must be prepared exactly as in encryption, through the same fill call, for the
 * plaintext to come back.
 */
fun sm4Decode_CBC(input: ByteArray, key: String, iv: String): ByteArray? {
    if (input.isEmpty() || key.isBlank() || iv.isBlank()) return null
    return try {
        val keyFill = key.fill(16, "*")
        val ivFill = iv.fill(16, "*")
        if (keyFill == null || ivFill == null) return null
        SM4Helper.decrypt(
            input,
            keyFill.toByteArray(Charsets.UTF_8),
            SM4ModeAndPaddingEnum.SM4_CBC_PKCS5Padding,
            ivFill.toByteArray(Charsets.UTF_8)
        )
    } catch (e: Exception) {
        println("sm4Decode_CBC error: ${e.message}")
        null
    }
}


/**
 * ECB uses no IV, so only the input and key are checked for blank. The flow is otherwise the same
 * as sm4Encode_CBC.
 */
fun sm4Encode_ECB(input: String, key: String): String? {
    if (input.isBlank() || key.isBlank()) return null
    return try {
        val encByte = sm4Encode_ECB(input.toByteArray(), key)
        Base64.encodeBase64String(encByte)
    } catch (e: Exception) {
        SmConfig.debug("sm4Encode_ECB error: ${e.message}")
        null
    }
}

fun sm4Decode_ECB(input: String, key: String): String? {
    if (input.isBlank() || key.isBlank()) return null
    return try {
        val decByte = sm4Decode_ECB(Base64.decodeBase64(input), key)
        decByte?.toString(Charsets.UTF_8)
    } catch (e: Exception) {
        SmConfig.debug("sm4Decode_ECB error: ${e.message}")
        null
    }
}

/**
 * Passes null as the IV because ECB mode takes none. The key is prepared with the same fill call
 * as in CBC.
 */
fun sm4Encode_ECB(input: ByteArray, key: String): ByteArray? {
    if (input.isEmpty() || key.isBlank()) return null
    return try {
        val keyFill = key.fill(16, "*")
        if (keyFill == null) return null
        SM4Helper.encrypt(
            input,
            keyFill.toByteArray(Charsets.UTF_8),
            SM4ModeAndPaddingEnum.SM4_ECB_PKCS5Padding,
            null
        )
    } catch (e: Exception) {
        SmConfig.debug("sm4Encode_ECB error: ${e.message}")
        null
    }
}

fun sm4Decode_ECB(input: ByteArray, key: String): ByteArray? {
    if (input.isEmpty() || key.isBlank()) return null
    return try {
        val keyFill = key.fill(16, "*")
        if (keyFill == null) return null
        SM4Helper.decrypt(
            input,
            keyFill.toByteArray(Charsets.UTF_8),
            SM4ModeAndPaddingEnum.SM4_ECB_PKCS5Padding,
            null
        )
    } catch (e: Exception) {
        SmConfig.debug("sm4Decode_ECB error: ${e.message}")
        null
    }
}
