/*
 * Exposes three Cordova actions to web pages: opening another web container, closing the current
 * one with an OK result, and opening a React Native page. Unknown actions return false, so Cordova
 * reports them as invalid.
 */
package com.eldero.jmportal.business.jssdk.intent

import android.text.TextUtils

import launcher.ActivityLauncher

import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray

class WebViewUrlPlugin : CordovaPlugin() {
    override fun execute(action : String, args : JSONArray, callbackContext : CallbackContext) : Boolean {
        if ("showOrHiddenNav".equals(action, false)) {
            // Arguments are positional (topType, url, title, isgoback), and missing ones become
            // empty strings. An empty url opens nothing but still reports success.
            val topType = args.optString(0,"")
            val url = args.optString(1,"")
            val title = args.optString(2,"")
            val isgoback = args.optString(3,"")
            if (!TextUtils.isEmpty(url)) {
                ActivityLauncher.startWebView(cordova.activity, title, url, topType, isgoback)
            }
            callbackContext.success("打开新容器成功")
            return true
        } else if ("closeWebView".equals(action, false)) {
            // -1 is RESULT_OK, which an opener waiting on request code 100 receives.
            cordova.activity.setResult(-1)
            cordova.activity.finish()
            callbackContext.success("关闭容器成功")
            return true
        }else if("openRTNPage".equals(action, false)){
            val data = args.optJSONObject(0)
            TBMReactJSSDKActivity.companion.openReactPage(cordova.activity,data.optString("name",""),data.optString("params",""))
            callbackContext.success()
            return true
        }

        return false
    }
}
