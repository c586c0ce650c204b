/*
 * Encrypts and decrypts byte arrays with SM4 through the JCA Cipher API and the Bouncy Castle
 * provider. Both public methods call one routine and differ only in the mode constant they pass.
 * The init block runs on first access, so the provider is registered before any lookup by the name
 * BC.
 */
package com.eldero.android.platform.encrypt_gm.sm4

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.Security

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import org.bouncycastle.jce.provider.BouncyCastleProvider

object SM4Helper {

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    private fun processCipher(
        data: ByteArray,
        key: ByteArray,
        modeAndPadding: SM4ModeAndPaddingEnum,
        iv: ByteArray?,
        opmode: Int
    ): ByteArray {
        // A null IV selects the init call without parameters, as needed by modes that take none.
        val ivParameterSpec = if (iv != null) IvParameterSpec(iv) else null
        val keySpec = SecretKeySpec(key, "SM4")
        // The enum constant's name is used as the transformation string, so each name must be one
        // the provider accepts; a new cipher is built on every call.
        val cipher = Cipher.getInstance(modeAndPadding.name, "BC")
        if (ivParameterSpec == null) {
            cipher.init(opmode, keySpec)
        } else {
            cipher.init(opmode, keySpec, ivParameterSpec)
        }
        // doFinal processes the whole input in one step and throws on bad padding or a wrong block
        // size.
        return cipher.doFinal(data)
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun decrypt(
        data: ByteArray,
        key: ByteArray,
        modeAndPadding: SM4ModeAndPaddingEnum,
        iv: ByteArray?
    ): ByteArray {
        return processCipher(data, key, modeAndPadding, iv, Cipher.DECRYPT_MODE)
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun encrypt(
        data: ByteArray,
        key: ByteArray,
        modeAndPadding: SM4ModeAndPaddingEnum,
        iv: ByteArray?
    ): ByteArray {
        return processCipher(data, key, modeAndPadding, iv, Cipher.ENCRYPT_MODE)
    }
    init {
        // Security.addProvider adds nothing when a provider of that name is already installed, so
        // the other helpers' identical init blocks do not register it twice.
        Security.addProvider(BouncyCastleProvider())
    }
}
