/*
 * Adds a calendar event for a web page after it asks for calendar permissions. execute logs every
 * action and builds a CalendarEventWriter from the first four arguments. It then hands the writer
 * to ActivityLauncher's READ_CALENDAR/WRITE_CALENDAR permission request on the UI thread. The
 * writer's callback sends success(msg) when ok is true and error(msg) otherwise.
 */
package com.eldero.jmportal.business.jssdk.device

import android.Manifest
import app.device.CalendarEventWriter
import com.eldero.android.platform.logdog.LogDog
import launcher.ActivityLauncher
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
                // data!! throws when no arguments are passed. Missing entries become "" or 0
                // through optString and optLong.
                val writer = CalendarEventWriter(cordova.activity, data!!.optString(0), data.optString(1), data.optLong(2), data.optLong(3)) { ok, msg ->
                    if (ok) callbackContext?.success(msg) else callbackContext?.error(msg)
                }
                cordova.activity.runOnUiThread(Runnable {
                    ActivityLauncher.from(cordova.activity).permissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR).request(writer)
                })
                return true
            }
        }
        return super.execute(action, data, callbackContext)
    }
}
