/*
 * On getLocation, starts a LocationHelper and hands its results back to the page. Fixes go through
 * LocationGeocodeCallback, and errors go through sendLocationResult, which wraps the text as
 * {"result": ...}. The helper is kept in a field so that onDestroy can stop it when the plugin
 * goes away.
 */
package com.eldero.jmportal.business.jssdk.location

import app.device.LocationHelper
import app.location.LocationGeocodeCallback
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 *  description :定位的插件
 */
class GetLocationPlugin : CordovaPlugin() {
    //定位，获取地址的对象
    var locationClient: LocationHelper? = null

    override fun execute(action: String?, args: JSONArray?, callbackContext: CallbackContext?): Boolean {
        when (action) {
            "getLocation" -> {
                // Each getLocation call builds a new helper in the field and captures this call's
                // callback context, so the reply reaches this call's caller.
                locationClient = LocationHelper(
                    cordova.activity, 5000, 2f,
                    onLocation = LocationGeocodeCallback(this, callbackContext),
                    onError = { sendLocationResult(this, it, callbackContext) }
                )
                locationClient?.startLocation()
            }
            "getDistance" -> {

            }
            else->{
                return super.execute(action, args, callbackContext)
            }
        }
        // Both known actions report handled, but getDistance sends no reply.
        return true
    }

    companion object {

        @JvmStatic
        fun sendLocationResult(callback:GetLocationPlugin,
            result: String?,
            callbackContext: CallbackContext?
        ) {
            callbackContext?.let {
                try {
                    val json = JSONObject()
                    json.put("result", result)
                    it.success(json)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        locationClient?.stopLocation()
        locationClient = null
    }
}
