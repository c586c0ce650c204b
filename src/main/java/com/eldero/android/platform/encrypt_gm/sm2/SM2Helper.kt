/*
 * Wraps the Bouncy Castle SM2 engine and signer to encrypt, decrypt, sign and verify in one call.
 * Each call builds a fresh engine or signer, so the object keeps no state between calls apart from
 * registering the provider once. Signing and verification wrap the key with the user ID only when
 * one is given. Signatures come back as an SM2SignResult and are DER-encoded again for
 * verification.
 */
package com.eldero.android.platform.encrypt_gm.sm2

import org.bouncycastle.crypto.CryptoException
import org.bouncycastle.crypto.engines.SM2Engine
import org.bouncycastle.crypto.engines.SM2Engine.Mode
import org.bouncycastle.crypto.params.ECPrivateKeyParameters
import org.bouncycastle.crypto.params.ECPublicKeyParameters
import org.bouncycastle.crypto.params.ParametersWithID
import org.bouncycastle.crypto.params.ParametersWithRandom
import org.bouncycastle.crypto.signers.SM2Signer
import org.bouncycastle.crypto.signers.StandardDSAEncoding
import org.bouncycastle.jce.provider.BouncyCastleProvider
import java.math.BigInteger
import java.security.SecureRandom
import java.security.Security

object SM2Helper {
    init {
        // The object's init block runs once, on first access. addProvider does not add a second
        // provider with the same name.
        Security.addProvider(BouncyCastleProvider())
    }

    @Throws(Exception::class)
    fun decrypt(data: ByteArray, privateKey: ECPrivateKeyParameters, mode: Mode): ByteArray {
        val sm2Engine = SM2Engine(mode)
        // Decryption fails unless the mode matches the one used to encrypt.
        sm2Engine.init(false, privateKey)
        return sm2Engine.processBlock(data, 0, data.size)
    }

    @Throws(Exception::class)
    fun encrypt(data: ByteArray, publicKey: ECPublicKeyParameters, mode: Mode): ByteArray {
        val sm2Engine = SM2Engine(mode)
        // Encryption needs fresh randomness for the ephemeral key, so the same input gives a
        // different ciphertext each time.
        sm2Engine.init(true, ParametersWithRandom(publicKey, SecureRandom()))
        return sm2Engine.processBlock(data, 0, data.size)
    }

    @Throws(Exception::class)
    fun verifySign(
        data: ByteArray,
        sm2SignResult: SM2SignResult,
        publicKey: ECPublicKeyParameters,
        id: ByteArray?
    ): Boolean {
        // Signum 1 reads the bytes as unsigned, so a set high bit does not produce a negative
        // value.
        val r = BigInteger(1, sm2SignResult.signR)
        val s = BigInteger(1, sm2SignResult.signS)
        // r and s are read as unsigned values and DER-encoded for the signer.
        val sign = StandardDSAEncoding.INSTANCE.encode(SM2Constants.SM2_ECC_N, r, s)
        val sm2Signer = SM2Signer()
        sm2Signer.init(
            false, if (id != null && id.isNotEmpty()) {
                ParametersWithID(publicKey, id)
            } else {
                publicKey
            }
        )
        sm2Signer.update(data, 0, data.size)
        // A malformed or out-of-range signature gives false. Exceptions thrown earlier, such as
        // from init, still propagate.
        return try {
            sm2Signer.verifySignature(sign)
        } catch (e: Exception) {
            false
        }
    }

    @Throws(Exception::class)
    fun sign(data: ByteArray, privateKey: ECPrivateKeyParameters, id: ByteArray?): SM2SignResult {
        val sm2Signer = SM2Signer()
        sm2Signer.init(
            true, ParametersWithRandom(
                if (id != null && id.isNotEmpty()) {
                    ParametersWithID(privateKey, id)
                } else {
                    privateKey
                }, SecureRandom()
            )
        )
        sm2Signer.update(data, 0, data.size)
        // The signer picks a random k with 0 < k < n and retries while r or s comes out zero.
        val encode = try {
            sm2Signer.generateSignature()
        } catch (e: Exception) {
            // The original exception stays attached as the cause.
            throw CryptoException("unable to encode signature: " + e.message, e)
        }
        val sm2SignResult = SM2SignResult()
        // generateSignature returns a DER sequence of r and s.
        sm2SignResult.decodeStandardDSA(encode)
        return sm2SignResult
    }
}
