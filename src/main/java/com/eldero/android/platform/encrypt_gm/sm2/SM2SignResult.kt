package com.eldero.android.platform.encrypt_gm.sm2

import org.bouncycastle.crypto.signers.StandardDSAEncoding
import java.math.BigInteger

/** An SM2 signature as its two 32-byte halves r and s. */
class SM2SignResult {
    var signR: ByteArray = ByteArray(0)
    var signS: ByteArray = ByteArray(0)

    fun decodeStandardDSA(sign: ByteArray) {
        val rs = StandardDSAEncoding.INSTANCE.decode(SM2Constants.SM2_ECC_N, sign)
        signR = rs[0].toFixed()
        signS = rs[1].toFixed()
    }

    private fun BigInteger.toFixed(): ByteArray = toByteArray().takeLast(32).toByteArray()
        .let { ByteArray(32 - it.size) + it }
}
