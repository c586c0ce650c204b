/*
 * Generates a random 128-bit SM4 key with the Bouncy Castle key generator and returns its 16 raw
 * bytes; the object's init block registers the provider before the lookup.
 */
package com.eldero.android.platform.encrypt_gm.sm4

import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.SecureRandom
import java.security.Security

import javax.crypto.KeyGenerator

import org.bouncycastle.jce.provider.BouncyCastleProvider

object SM4KeyHelper {

    @Throws(NoSuchAlgorithmException::class, NoSuchProviderException::class)
    fun generateKey(): ByteArray {
        val keyGenerator = KeyGenerator.getInstance("SM4", "BC")
        keyGenerator.init(128, SecureRandom())
        val key = keyGenerator.generateKey().encoded
        return key
    }
    init {
        Security.addProvider(BouncyCastleProvider())
    }
}
