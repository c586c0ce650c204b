package com.eldero.android.platform.encrypt_gm.sm4

/** An SM4 mode and padding; [name] is its JCE transformation, as SM4Helper passes it to Cipher. */
class SM4ModeAndPaddingEnum private constructor(val name: String) {
    companion object {
        val SM4_ECB_PKCS5Padding = SM4ModeAndPaddingEnum("SM4/ECB/PKCS5Padding")
        val SM4_CBC_PKCS5Padding = SM4ModeAndPaddingEnum("SM4/CBC/PKCS5Padding")
    }
}
