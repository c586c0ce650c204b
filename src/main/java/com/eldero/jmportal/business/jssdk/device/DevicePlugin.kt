/*
 * Answers getSystemInformation with one JSON object that describes the device and the app: an
 * identifier, network type, OS version, model, brand, platform, app name and app version. The
 * object is built inside callbackContext.let, so nothing is collected when there is no callback. A
 * JSONException from put becomes an error reply.
 */
package com.eldero.jmportal.business.jssdk.device

import android.os.Build
import android.provider.Settings
import app.info.AppInfo
import app.push2.NetworkUtils
import app.util2.DeviceIdProvider
import app.util3.AppUtils
import java.util.regex.Pattern
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 描述：获取设备信息
 */
class DevicePlugin : CordovaPlugin() {

    override fun execute(action: String?, data: JSONArray?, callbackContext: CallbackContext?): Boolean {
        when (action) {
            "getSystemInformation" -> {
                try {
                    callbackContext?.let {
                        //获取uuid
                        val jsonObject = JSONObject()
                        // When DeviceIdProvider gives an empty string, the value falls back to
                        // Settings.Secure.ANDROID_ID.
                        var uuid = DeviceIdProvider.getDeviceId()
                        if (uuid.isEmpty()) {
                            uuid = Settings.Secure.getString(
                                AppUtils.app.contentResolver, Settings.Secure.ANDROID_ID
                            )
                        }
                        jsonObject.put("uuid", uuid)
                        // The name of the value from NetworkUtils.getNetworkType is sent, not the
                        // value itself.
                        jsonObject.put("networkType", NetworkUtils.getNetworkType().name)
                        val sysVersion = Build.VERSION.RELEASE
                        jsonObject.put("systemVersion", sysVersion)
                        // 去掉型号中的所有空白字符
                        val deviceModel = Build.MODEL?.trim { ch -> ch <= ' ' }?.let { model ->
                            Pattern.compile("\\s*").matcher(model).replaceAll("")
                        } ?: ""
                        // The model is trimmed and then every whitespace character is removed, so
                        // "Pixel 7 Pro" becomes "Pixel7Pro". A null model gives an empty string.
                        jsonObject.put("deviceModel", deviceModel)
                        val deviceBrand = Build.BRAND
                        jsonObject.put("deviceBrand", deviceBrand)
                        jsonObject.put("deviceType", "android")
                        jsonObject.put("appName", AppInfo.getAppName())
                        jsonObject.put("appVersion", AppInfo.getAppVersionName())
                        callbackContext.success(jsonObject)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    callbackContext?.error("获取设备信息失败")
                }
                // true is returned even after an error reply, because the action was recognised.
                return true
            }
        }
        return super.execute(action, data, callbackContext)
    }

}
