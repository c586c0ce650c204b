/*
 * Handles two unrelated actions. getUUID replies with the string from DeviceIdProvider. changeTab
 * posts an IntHolder event with the requested index through sendEvent and then replies with an
 * empty success.
 */
package com.eldero.jmportal.business.jssdk.device

import app.util2.DeviceIdProvider
import com.eldero.android.platform.eventbus.sendEvent
import holder.IntHolder
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray
import org.json.JSONException

/**
 * 描述：获取设备UUID、切换标签
 */
class UUIDPlugin : CordovaPlugin() {

    @Throws(JSONException::class)
    override fun execute(action: String?, data: JSONArray?, callbackContext: CallbackContext?): Boolean {
        when (action) {
            "getUUID" -> {
                val uuid = DeviceIdProvider.getDeviceId()
                callbackContext?.success(uuid)
                return true
            }

            "changeTab" -> {
                // Null data gives index 0, but an empty array or a non-numeric first entry makes
                // getInt throw JSONException.
                val index = data?.getInt(0) ?: 0
                sendEvent(IntHolder(index))
                callbackContext?.success()
                return true
            }
        }
        return super.execute(action, data, callbackContext)
    }
}
