/*
 * Reports the result of PushApi.register; onFailed defaults to code -1 and "unknown error" when no
 * details are given.
 */
package com.eldero.android.jms.push.api

/**
 * description ：注册回调
 */
interface JmsPushRegisterCallback {

    fun onSuccess()

    fun onFailed(code :Long = -1,msg :String = "unknown error")
}
