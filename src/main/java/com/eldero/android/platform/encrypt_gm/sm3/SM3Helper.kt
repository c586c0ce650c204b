package com.eldero.android.platform.encrypt_gm.sm3

import java.security.Security

import jg.l_2

import org.bouncycastle.jce.provider.BouncyCastleProvider

/**
 * Each helper registers the Bouncy Castle provider when first used; addProvider ignores repeats.
 */
object SM3Helper {
    fun digest(data: ByteArray): ByteArray {
        val sm3Digest = l_2()
        sm3Digest.d(0, data, data.size)
        val hash = ByteArray(32)
        sm3Digest.b(0, hash)
        return hash
    }

    init {
        Security.addProvider(BouncyCastleProvider())
    }
}
