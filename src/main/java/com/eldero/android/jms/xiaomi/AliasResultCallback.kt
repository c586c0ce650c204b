package com.eldero.android.jms.xiaomi

import com.eldero.android.jms.push.CallbackManager
import com.xiaomi.mipush.sdk.MiPushCommandMessage

/**
 * Hands the gateway's answer to an alias command to the alias callback: kind 0 for "set-alias",
 * 1 for "unset-alias". The code is -1, as JmsPushAliasCallback expects when there is none.
 */
class AliasResultCallback(private val message: MiPushCommandMessage, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        val action = if (kind == 0) "设置别名" else "别名解绑"
        val alias = message.commandArguments?.firstOrNull()
        CallbackManager.aliasCallback?.onMessage(
            result, -1L, if (result) "${action}成功，alias=$alias" else "${action}失败，上传服务器失败"
        )
    }
}
