/*
 * Lets the H5 page check which package names in a list pass AppUtils.isAppEnabled, and start
 * another app by package name. Both answers go back through the Cordova callback as JSON objects.
 * Both actions return true, so Cordova treats them as handled, and any other action falls back to
 * the base class.
 */
package com.eldero.jmportal.business.jssdk.launcher

import app.util3.AppUtils
import app.util2.IntentUtils
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 *  description :应用启动的插件
 */
class LauncherPlugin : CordovaPlugin() {

    override fun execute(action: String?, args: JSONArray?, callbackContext: CallbackContext?): Boolean {
        return when (action) {
            "checkInstalledApps" -> {
                try {
                    //获取h5的参数
                    val installed = JSONArray()
                    // Only a non-empty array at index 0 is processed. If it is missing or empty,
                    // nothing is sent back to the page.
                    val array = args?.optJSONArray(0)?.takeIf { it.length() > 0 }
                    array?.let {
                        for (i in 0 until it.length()){
                            val packageName = it.optString(i)
                                ?.takeIf { isInstalled -> AppUtils.isAppEnabled(isInstalled) }
                            packageName?.let { installed.put(it) }
                        }
                        // Replies once, after the loop: for example, ["a","b"] with only "b"
                        // enabled gives {"installed":["b"]}.
                        callbackContext?.success(JSONObject().put("installed", installed))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                true
            }
            "launchApp" -> {
                try {
                    val json = JSONObject()
                    args?.optString(0)?.let {
                        // When no launch intent is found, result is false and no activity is
                        // started.
                        val intent = IntentUtils.getLaunchIntent(it)
                        if(intent !=null){
                            cordova.activity.startActivity(intent)
                            if(json.put("result", true) == null) json.put("result", false)

                        }else {
                            json.put("result", false)
                        }
                    }
                    callbackContext?.success(json)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                true
            }
            else -> {

           super.execute(action, args, callbackContext)
            }
        }

    }
}
