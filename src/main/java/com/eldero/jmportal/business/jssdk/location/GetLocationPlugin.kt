package com.eldero.jmportal.business.jssdk.location

import androidx.lifecycle.c1_2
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
    private var locationClient: LocationHelper? = null

    override fun execute(action: String?, args: JSONArray?, callbackContext: CallbackContext?): Boolean {
        when (action) {
            "getLocation" -> {
                locationClient = LocationHelper(
                    cordova.cordovaActivity, 5000, 2,
                    geocodeCallback = LocationGeocodeCallback(this, callbackContext),
                    callback = c1_2(this, 8, callbackContext)
                )
                locationClient?.startLocation()
            }
            "getDistance" -> {

            }
            else->{
                return super.execute(action, args, callbackContext)
            }
        }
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
