/*
 * Turns a JavaScript "onMenuShare" call into a native share through a lazily loaded ShareService2.
 * Fields missing from the first arg object become empty strings. The page is answered only when
 * the share reports success; a failure or absent args leave it unanswered, while execute still
 * returns true.
 */
package com.eldero.jmportal.business.jssdk.share

import app.bridge.ShareService2
import login.LoginModules
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray

class SharePlugin : CordovaPlugin() {

    var callbackContext: CallbackContext? = null
    /**
     * Created on the first read of value; a null service skips the share without any reply.
     */
    val shareHandlerLazy: Lazy<ShareService2?> = lazy(LoginModules.shareServiceLoader)

    override fun execute(action: String?, args: JSONArray?, callbackContext: CallbackContext?): Boolean {
        this.callbackContext = callbackContext
        return if ("onMenuShare" == action) {
            args?.optJSONObject(0)?.let { json ->
                val titleStr = json.optString("titleStr", "")
                val shareUrlStr = json.optString("shareUrlStr", "")
                val contentStr = json.optString("contentStr", "")
                val imageStr = json.optString("imageStr", "")
                shareHandlerLazy.value?.onShare(titleStr, shareUrlStr, contentStr, shareUrlStr, imageStr, null) { _, success -> if (success) callbackContext?.success("分享成功!") }
            }
            true
        } else {
            super.execute(action, args, callbackContext)
        }
    }
}
