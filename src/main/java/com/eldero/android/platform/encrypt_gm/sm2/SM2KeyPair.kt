/*
 * Holds the raw bytes of an SM2 key pair's parts.
 */
package com.eldero.android.platform.encrypt_gm.sm2

class SM2KeyPair(
    val publicKeyX: ByteArray,
    val publicKeyY: ByteArray,
    val privateKey: ByteArray,
    val publicKey: ByteArray
)
