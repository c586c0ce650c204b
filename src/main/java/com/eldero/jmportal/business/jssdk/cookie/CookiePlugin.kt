/*
 * Lets web code read, set and clear WebView cookies through the shared CookieManager. The first
 * argument is the URL the cookies belong to and the second is the cookie string. Each branch
 * creates the CookieSyncManager instance before it gets the manager, then replies through the
 * callback.
 */
package com.eldero.jmportal.business.jssdk.cookie

import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray
import org.json.JSONException

/**
 * 描述：cookie
 */
class CookiePlugin : CordovaPlugin() {

    @Throws(JSONException::class)
    override fun execute(action: String?, data: JSONArray?, callbackContext: CallbackContext?): Boolean {
        // optString returns an empty string for missing entries, so a short or absent array never
        // throws here.
        val key = data?.optString(0) ?: ""
        val value = data?.optString(1) ?: ""
        when (action) {
            "getCookie" -> {
                CookieSyncManager.createInstance(cordova.activity)
                val cookieManager = CookieManager.getInstance()
                val cookie = cookieManager.getCookie(key)
                callbackContext?.success(cookie)
                return true
            }
            "setCookie" -> {
                CookieSyncManager.createInstance(cordova.activity)
                val cookieManager = CookieManager.getInstance()
                cookieManager.setCookie(key, value)
                // The reply only shows whether a value was passed, as "true" or "false"; it does
                // not show whether the cookie was stored.
                if (TextUtils.isEmpty(value)) {
                    callbackContext?.success("false")
                } else {
                    callbackContext?.success("true")
                }
                return true
            }
            "removeallCookie" -> {
                CookieSyncManager.createInstance(cordova.activity)
                val cookieManager = CookieManager.getInstance()
                // With a null callback the asynchronous removal is not awaited, so "true" can be
                // sent before the cookies are gone.
                cookieManager.removeAllCookies(null)
                callbackContext?.success("true")
                return true
            }
            "removeCookie" -> {
                CookieSyncManager.createInstance(cordova.activity)
                val cookieManager = CookieManager.getInstance()
                // Each name=value pair for the URL is overwritten with an empty value and a past
                // expiry, so the WebView drops it. For example, "a=1; b=2" leads to two calls,
                // with "a=; Expires=…" and "b=; Expires=…".
                cookieManager.getCookie(key)?.split(";")?.forEach {
                    cookieManager.setCookie(key, it.substringBefore("=").trim() + "=; Expires=Thu, 01 Jan 1970 00:00:00 GMT")
                }
                // The reply is whatever cookie string remains for the URL after the deletions.
                val cookieDel = cookieManager.getCookie(key)
                callbackContext?.success(cookieDel)
                return true
            }
        }
        return super.execute(action, data, callbackContext)
    }

}
