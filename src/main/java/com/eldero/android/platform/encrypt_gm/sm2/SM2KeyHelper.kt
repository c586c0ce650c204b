package com.eldero.android.platform.encrypt_gm.sm2

import org.bouncycastle.asn1.gm.GMNamedCurves
import org.bouncycastle.crypto.params.ECDomainParameters
import org.bouncycastle.crypto.params.ECPrivateKeyParameters
import org.bouncycastle.crypto.params.ECPublicKeyParameters
import java.math.BigInteger

/** The sm2p256v1 curve that every SM2 key here lives on. */
object SM2Constants {
    private val curve = GMNamedCurves.getByName("sm2p256v1")
    val DOMAIN_PARAMS = ECDomainParameters(curve.curve, curve.g, curve.n, curve.h)
    val SM2_ECC_N: BigInteger = curve.n
}

object SM2KeyHelper {
    /** [key] is the uncompressed point 04‖X‖Y. */
    fun buildECPublicKeyParameters(key: ByteArray): ECPublicKeyParameters =
        ECPublicKeyParameters(SM2Constants.DOMAIN_PARAMS.curve.decodePoint(key), SM2Constants.DOMAIN_PARAMS)

    fun buildECPrivateKeyParameters(key: ByteArray): ECPrivateKeyParameters =
        ECPrivateKeyParameters(BigInteger(1, key), SM2Constants.DOMAIN_PARAMS)
}
