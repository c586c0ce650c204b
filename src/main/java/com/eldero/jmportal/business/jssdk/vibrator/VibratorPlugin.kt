/*
 * Cordova plugin that handles the "shock" action by vibrating the device briefly and reporting
 * success. Every other action falls through to the base plugin.
 */
package com.eldero.jmportal.business.jssdk.vibrator

import android.content.Context
import android.os.Vibrator
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray

class VibratorPlugin : CordovaPlugin() {
    override fun execute(
        action: String?,
        args: JSONArray?,
        callbackContext: CallbackContext?
    ): Boolean {
        if ("shock" == action) {
            val vibrator =
                cordova.activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // Vibrates once for 100 milliseconds.
            vibrator.vibrate(100)
            callbackContext?.success()
            return true
        }
        return super.execute(action, args, callbackContext)
    }
}
