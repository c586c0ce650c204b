package com.eldero.android.jms.xiaomi

import com.xiaomi.mipush.sdk.MiPushCommandMessage

/**
 * Hands the gateway's answer to a token upload back to the receiver: kind 0 for the token alone,
 * 1 for the token with the stored alias.
 */
class RegisterTokenCallback(
    private val receiver: MiPushMessageReceiver,
    private val message: MiPushCommandMessage,
    private val kind: Int
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        val what = if (kind == 0) "token" else "token and alias"
        receiver.manageUploadTokenResult(
            result, if (result) message.resultCode else -1L, if (result) null else "$what upload failed"
        )
    }
}
