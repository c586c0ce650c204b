/*
 * Reports the outcome of PushApi.responseMsgClick; a failure without details defaults to code -1
 * and "unknown error".
 */
package com.eldero.android.jms.push.api

/**
 * description ：点击事件回调
 */
interface JmsPushClickCallback {

    fun onSuccess()

    fun onFailure(code :Long = -1,msg :String = "unknown error")
}
