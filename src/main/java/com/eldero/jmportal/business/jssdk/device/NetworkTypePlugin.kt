/*
 * Replies to getNetworkType with the name of the value from NetworkUtils.getNetworkType. Any other
 * action goes to the base class and is reported as not handled.
 */
package com.eldero.jmportal.business.jssdk.device

import app.push2.NetworkUtils
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray
import org.json.JSONException

/**
 * 描述：网络类型
 */
class NetworkTypePlugin : CordovaPlugin() {

    @Throws(JSONException::class)
    override fun execute(action: String?, data: JSONArray?, callbackContext: CallbackContext?): Boolean {
        when (action) {
            "getNetworkType" -> {
                val networkType = NetworkUtils.getNetworkType()
                callbackContext?.success(networkType.name)
                return true
            }
        }
        return super.execute(action, data, callbackContext)
    }

}
