/*
 * Reports the result of PushApi enable or disable; onFailure defaults to code -1 and "unknown
 * error".
 */
package com.eldero.android.jms.push.api

/**
 * description ：开启关闭消息推送回调
 */
interface JmsPushSettingCallback {

    fun onSuccess()

    fun onFailure(code :Long = -1,msg :String = "unknown error")
}
