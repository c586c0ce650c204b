/*
 * Computes the SM3 hash of a byte array into a new 32-byte array; the object's first use also
 * registers the Bouncy Castle provider.
 */
package com.eldero.android.platform.encrypt_gm.sm3

import java.security.Security

import org.bouncycastle.crypto.digests.SM3Digest
import org.bouncycastle.jce.provider.BouncyCastleProvider

object SM3Helper {
    fun digest(data: ByteArray): ByteArray {
        val sm3Digest = SM3Digest()
        sm3Digest.update(data, 0, data.size)
        val hash = ByteArray(32)
        sm3Digest.doFinal(hash, 0)
        return hash
    }

    init {
        Security.addProvider(BouncyCastleProvider())
    }
}
