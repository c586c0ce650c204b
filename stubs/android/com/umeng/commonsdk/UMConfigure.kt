/*
 * Stand-in for Umeng's com.umeng.commonsdk.UMConfigure. com.umeng.umsdk:common (9.8.9) is served,
 * but its classes carry no stack map frames (built for dex only), so they fail the JVM's verifier
 * under Robolectric; this keeps only the members the app calls. It records the app key and channel
 * and the user's consent; init takes effect only after consent was submitted, as Umeng's compliance
 * rules ask, and getInitStatus() then reports it.
 */
package com.umeng.commonsdk

import android.content.Context
import android.util.Log

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    @JvmField var sAppkey: String? = null
    @JvmField var sChannel: String? = null
    @Volatile private var policyGranted = false
    @Volatile private var isInit = false

    @JvmStatic
    fun preInit(context: Context, appkey: String, channel: String) {
        sAppkey = appkey
        sChannel = channel
    }

    @JvmStatic
    fun submitPolicyGrantResult(context: Context, granted: Boolean) {
        policyGranted = granted
    }

    @JvmStatic
    fun init(context: Context, appkey: String, channel: String, deviceType: Int, pushSecret: String?) {
        if (!policyGranted) {
            Log.w("UMConfigure", "init skipped: the privacy policy was not granted")
            return
        }
        sAppkey = appkey
        sChannel = channel
        isInit = true
    }

    @JvmStatic
    fun getInitStatus(): Boolean = isInit
}
