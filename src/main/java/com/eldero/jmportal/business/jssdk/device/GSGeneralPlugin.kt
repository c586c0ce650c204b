package com.eldero.jmportal.business.jssdk.device

import com.eldero.android.platform.logdog.LogDog
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray
import org.json.JSONException

/**
 * 描述：添加日历
 */
class GSGeneralPlugin : CordovaPlugin() {

    @Throws(JSONException::class)
    override fun execute(action: String?, data: JSONArray?, callbackContext: CallbackContext?): Boolean {
        LogDog.i("action: $action", "liming_GSGeneralPlugin")
        when (action) {
            "addCalender" -> {
                cordova.cordovaActivity.runOnUiThread(Runnable {
                })
                return true
            }
        }
        return super.execute(action, data, callbackContext)
    }
}
