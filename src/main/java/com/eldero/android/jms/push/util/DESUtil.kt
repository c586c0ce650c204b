/*
 * Encrypts and decrypts strings with RSA and PKCS#1 padding, splitting data into chunks because
 * one RSA operation handles only a bounded number of bytes. Keys arrive as Base64 text and are
 * parsed by the two private helpers, and ciphertext travels as Base64 without line breaks. Both
 * extension functions catch every exception, print it and return null, so a bad key, malformed
 * Base64 or a failed block all show up as null.
 */
package com.eldero.android.jms.push.util

import android.util.Base64

import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec

import javax.crypto.Cipher

// 最大解密块大小
private const val MAX_DECRYPT_BLOCK = 128
// 最大加密块大小
private const val MAX_ENCRYPT_BLOCK = 117
// RSA密钥算法
private const val RSA_Algorithm = "RSA"
// RSA加密算法名称
private const val RSA_Transformation = "RSA/ECB/PKCS1Padding"

/**
 * 使用私钥公钥加密解密-解密
 */
fun String.decryptByRSA(privateKey: String): String? {
    val result: String?
    try {
        val priKey = getPrivateKey(privateKey)
        val cipher = Cipher.getInstance(RSA_Transformation)
        cipher.init(Cipher.DECRYPT_MODE, priKey)
        val buffer = Base64.decode(this, Base64.NO_WRAP)
        val inputLen = buffer.size
        val out = ByteArrayOutputStream()
        var offSet = 0
        var cache: ByteArray
        var i = 0
        // 对数据分段解密
        while (inputLen - offSet > 0) {
            // Each 128-byte ciphertext block decrypts on its own: a 256-byte input takes two
            // doFinal calls, and the last call gets whatever is left.
            cache = if (inputLen - offSet > MAX_DECRYPT_BLOCK) {
                cipher.doFinal(buffer, offSet, MAX_DECRYPT_BLOCK)
            } else {
                cipher.doFinal(buffer, offSet, inputLen - offSet)
            }
            out.write(cache, 0, cache.size)
            i++
            offSet = i * MAX_DECRYPT_BLOCK
        }
        out.close()
        // Blocks are joined as bytes before becoming text, so a character split across blocks is
        // rebuilt intact; the text uses the platform default charset.
        result = out.toString()
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
    return result
}

/**
 * 使用私钥公钥加密解密-加密
 */
fun String.encryptByRSA(publicKey: String): String? {
    val result: String?
    try {
        val pubKey = getPublicKey(publicKey)
        val cipher = Cipher.getInstance(RSA_Transformation)
        cipher.init(Cipher.ENCRYPT_MODE, pubKey)
        // Kotlin's toByteArray encodes as UTF-8, so chunk sizes count bytes, not characters.
        val buffer = this.toByteArray()
        val inputLen = buffer.size
        val out = ByteArrayOutputStream()
        var offSet = 0
        var cache: ByteArray
        var i = 0
        // 对数据分段加密
        while (inputLen - offSet > 0) {
            // Plaintext is cut into 117-byte pieces: a 300-byte string gives pieces of 117, 117
            // and 66 bytes, each encrypted to its own block and appended.
            cache = if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
                cipher.doFinal(buffer, offSet, MAX_ENCRYPT_BLOCK)
            } else {
                cipher.doFinal(buffer, offSet, inputLen - offSet)
            }
            out.write(cache, 0, cache.size)
            i++
            offSet = i * MAX_ENCRYPT_BLOCK
        }
        val encryptedData = out.toByteArray()
        out.close()
        result = String(Base64.encode(encryptedData, Base64.NO_WRAP))
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
    return result
}

/**
 * Expects Base64 of a PKCS#8 DER private key; parsing errors propagate to decryptByRSA, which
 * turns them into null.
 */
@Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
private fun getPrivateKey(key: String): PrivateKey {
    val keyBytes: ByteArray = Base64.decode(key, Base64.NO_WRAP)
    val keySpec = PKCS8EncodedKeySpec(keyBytes)
    return KeyFactory.getInstance(RSA_Algorithm).generatePrivate(keySpec)
}

/**
 * Expects Base64 of an X.509 SubjectPublicKeyInfo DER key; errors propagate to encryptByRSA the
 * same way.
 */
@Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
private fun getPublicKey(key: String): PublicKey {
    val keyBytes = Base64.decode(key, Base64.NO_WRAP)
    val keySpec = X509EncodedKeySpec(keyBytes)
    return KeyFactory.getInstance(RSA_Algorithm).generatePublic(keySpec)
}
