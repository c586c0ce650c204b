package com.eldero.android.platform.encrypt_gm.sm2

import codecs.SignatureCodecs
import crypto.CryptoException
import crypto.Digest
import dsa.RandomKCalculator
import dsa.SignatureEncoder
import app.push.ECConstants
import app.push.ECMultiplier
import app.push.FixedPointMultiplier
import engines.Mode
import engines.SM2Engine
import math.RandomBigIntegers
import params.ECDomainParameters
import params.ECPrivateKeyParameters
import params.ECPublicKeyParameters
import params.ParametersWithID
import params.ParametersWithRandom
import provider.SM2Provider
import runtime.Intrinsics
import signers.SM2Signer
import v4.Lifecycles
import java.math.BigInteger
import java.security.SecureRandom
import java.security.Security

object SM2Helper {
    init {
        Security.addProvider(SM2Provider())
    }

    @Throws(Exception::class)
    fun decrypt(data: ByteArray, privateKey: ECPrivateKeyParameters, mode: Mode): ByteArray {
        val sm2Engine = SM2Engine(mode)
        // Decryption must use the same mode as the encryption.
        sm2Engine.init(false, privateKey)
        return sm2Engine.processBlock(data, data.size)
    }

    @Throws(Exception::class)
    fun encrypt(data: ByteArray, publicKey: ECPublicKeyParameters, mode: Mode): ByteArray {
        val sm2Engine = SM2Engine(mode)
        // Each call uses a new SecureRandom, so encrypting the same input twice gives different
        // ciphertexts.
        sm2Engine.init(true, ParametersWithRandom(publicKey, SecureRandom()))
        return sm2Engine.processBlock(data, data.size)
    }

    @Throws(Exception::class)
    fun verifySign(
        data: ByteArray,
        sm2SignResult: SM2SignResult,
        publicKey: ECPublicKeyParameters,
        id: ByteArray?
    ): Boolean {
        val r = BigInteger(1, sm2SignResult.signR)
        val s = BigInteger(1, sm2SignResult.signS)
        // r and s are read as unsigned values and DER-encoded, then decoded again by the signer's
        // own encoder.
        val sign = SignatureCodecs.DER.encode(SM2Constants.SM2_ECC_N, r, s)
        val sm2Signer = SM2Signer()
        sm2Signer.init(
            false, if (id != null && id.isNotEmpty()) {
                ParametersWithID(publicKey, id)
            } else {
                publicKey
            }
        )
        val digest = sm2Signer.digest as Digest
        digest.update(0, data, data.size)
        return try {
            val components =
                (sm2Signer.encoder as SignatureEncoder).decode((sm2Signer.domainParameters as ECDomainParameters).n, sign)
            sm2Signer.verifySignature(components[0], components[1])
        } catch (e: Exception) {
            false
        }
    }

    @Throws(Exception::class)
    fun sign(data: ByteArray, privateKey: ECPrivateKeyParameters, id: ByteArray?): SM2SignResult {
        val sm2Signer = SM2Signer()
        sm2Signer.init(
            true, if (id != null && id.isNotEmpty()) {
                ParametersWithID(privateKey, id)
            } else {
                privateKey
            }
        )
        val messageDigest = sm2Signer.digest as Digest
        messageDigest.update(0, data, data.size)
        val digest = sm2Signer.doFinal()
        val ecDomainParameters = sm2Signer.domainParameters as ECDomainParameters
        val n = ecDomainParameters.n
        val md = BigInteger(1, digest)
        val d = (sm2Signer.key as ECPrivateKeyParameters).d
        val fixedPointMultiplier: ECMultiplier = FixedPointMultiplier(0)
        var r: BigInteger
        var s: BigInteger
        while (true) {
            // Random k with 0 < k < order
            val kCalculator = sm2Signer.kCalculator as RandomKCalculator
            val bitLength = kCalculator.order.bitLength()
            var nextK: BigInteger
            do {
                nextK = RandomBigIntegers.createRandom(bitLength, kCalculator.random)
            } while (nextK.equals(RandomKCalculator.ZERO) || nextK.compareTo(kCalculator.order) >= 0)
            val multiply = fixedPointMultiplier.multiply(
                (sm2Signer.domainParameters as ECDomainParameters).g,
                nextK
            ).normalize()
            multiply.validate()
            // SM2 signature value r = (e + x1) mod n, where e is the digest as an unsigned integer
            // and x1 is the x-coordinate of k·G.
            r = md.add(multiply.xCoord.toBigInteger()).mod(n)
            val bigInteger = ECConstants.ZERO
            // A zero r, or r + k equal to n, is rejected, and the loop retries with a fresh k.
            if (!r.equals(bigInteger) && !r.add(nextK).equals(n)) {
                // Inverse of (d + 1) modulo the odd order n
                var dPlusOne = d.add(ECConstants.ONE)
                // modOddInverse only works with an odd modulus, so an even n is rejected before
                // the call.
                if (!n.testBit(0)) {
                    throw IllegalArgumentException("'M' must be odd")
                }
                if (n.signum() != 1) {
                    throw ArithmeticException("BigInteger: modulus not positive")
                }
                // The inverse routine expects its input in [0, n), so d + 1 is reduced first.
                if (dPlusOne.signum() < 0 || dPlusOne.compareTo(n) >= 0) {
                    dPlusOne = dPlusOne.mod(n)
                }
                val bits = n.bitLength()
                val modulusInts = Intrinsics.toIntArray(bits, n)
                val valueInts = Intrinsics.toIntArray(bits, dPlusOne)
                val size = modulusInts.size
                val inverseInts = IntArray(size)
                if (Lifecycles.modOddInverse(modulusInts, valueInts, inverseInts) == 0) {
                    throw ArithmeticException("BigInteger not invertible.")
                }
                // Word i goes to byte offset (size − 1 − i)·4. For a 256-bit n (size 8), word 0
                // lands at offset 28, giving big-endian bytes. Zero words are skipped because the
                // array starts zeroed.
                val inverseBytes = ByteArray(size shl 2)
                for (i in 0 until size) {
                    val word = inverseInts[i]
                    if (word != 0) {
                        Lifecycles.intToBigEndian(word, inverseBytes, (size - 1 - i) shl 2)
                    }
                }
                // s = (1 + d)⁻¹ · (k − r·d) mod n. A zero s also forces a new k.
                s = BigInteger(1, inverseBytes).multiply(nextK.subtract(r.multiply(d)).mod(n)).mod(n)
                if (!s.equals(bigInteger)) {
                    break
                }
            }
        }
        val encode = try {
            (sm2Signer.encoder as SignatureEncoder).encode((sm2Signer.domainParameters as ECDomainParameters).n, r, s)
        } catch (e: Exception) {
            throw CryptoException("unable to encode signature: " + e.message, e)
        }
        val sm2SignResult = SM2SignResult()
        sm2SignResult.decodeStandardDSA(encode)
        return sm2SignResult
    }
}
