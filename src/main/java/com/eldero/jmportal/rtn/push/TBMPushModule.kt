/*
 * Lets React Native turn push on or off through PushAgent and read the saved state. isPushEnabled
 * reads AppConfig.pushEnabled rather than asking PushAgent.
 */
package com.eldero.jmportal.rtn.push

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.eldero.android.jms.push.PushAgent

import app.prefs2.AppConfig

import push.PushCallback

class TBMPushModule(val reactContext: ReactApplicationContext): NativePushSpec(reactContext) {

    companion object{
        const val NAME  = "DHRTNPush"
    }

    override fun disablePush(promise: Promise?) {
        val application = reactContext.currentActivity?.application
        application?.let {
            // let is inline, so this return leaves disablePush, and the resolve(false) below runs
            // only when there is no current activity.
            PushAgent.instance(it).disable(PushCallback(promise, 0))
            return
        }
        promise?.resolve(false)
    }

    override fun enablePush(promise: Promise?) {
        val application = reactContext.currentActivity?.application
        application?.let {
            PushAgent.instance(it).enable(PushCallback(promise, 1))
            return
        }
        promise?.resolve(false)
    }

    override fun isPushEnabled(promise: Promise?) {
        promise?.resolve(AppConfig.pushEnabled)
    }

    override fun getName(): String {
        return NAME
    }


}
