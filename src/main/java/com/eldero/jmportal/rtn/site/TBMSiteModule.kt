/*
 * Handles a React Native call that picks a site. It parses a JSON payload into a site id and name,
 * and stores them in AppConfig only when the id differs from the stored one. When it stores a new
 * site, it starts the channel coroutine against the current activity inside scope. The promise
 * resolves with null on every path except malformed JSON. The service fields are resolved from
 * ServiceProvider once, on first access.
 */
package com.eldero.jmportal.rtn.site

import android.app.Activity
import android.util.Log
import app.channel.startChannelCoroutine
import app.services.ServiceProvider
import app.bridge.AppUpdateService
import app.bridge.ChannelNavigator
import app.bridge.UserService
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.eldero.android.platform.network.utils.scope
import app.status.LoadingDialog
import org.json.JSONException
import org.json.JSONObject
import app.prefs2.AppConfig

class TBMSiteModule(val reactContext: ReactApplicationContext) : NativeSiteSpec(reactContext) {

    @JvmField
    var loadingDialog: LoadingDialog? = null

    val channelService: ChannelNavigator? by lazy {
        ServiceProvider.getTokenProvider()
    }

    val versionUpdateService: AppUpdateService? by lazy {
        ServiceProvider.getCacheProvider()
    }

    val jisUserService: UserService? by lazy {
        ServiceProvider.getAccountProvider()
    }

    override fun getName(): String = NAME

    override fun saveSiteInfo(siteInfo: String?, promise: Promise?) {
        Log.i("RTNBridge", "saveSiteInfo: $siteInfo")

        // Both values start empty, so a null siteInfo or absent keys (optString gives "" for them)
        // compare as "". For example, a stored id of "12" with null input clears the site and
        // starts a reload.
        var newSiteId = ""
        var newSiteName = ""
        // A null siteInfo skips parsing. Malformed JSON rejects the promise with the JSONException
        // from the JSONObject constructor before anything is stored.
        siteInfo?.let {
            val jsonObject = try {
                JSONObject(it)
            } catch (e: JSONException) {
                promise?.reject(e)
                return
            }
            newSiteId = jsonObject.optString("siteId")
            newSiteName = jsonObject.optString("siteName")
        }
        // Only a changed site is stored and triggers a reload
        if (AppConfig.chooseSiteId != newSiteId) {
            AppConfig.chooseSiteId = newSiteId
            AppConfig.chooseSiteName = newSiteName

            // Without a current activity the new site is still stored, but no reload coroutine
            // starts.
            val mainActivity: Activity? = reactContext.currentActivity
            mainActivity?.let {
                scope {
                    startChannelCoroutine(this@TBMSiteModule, it)
                }
            }
        }
        // Resolves even when the id is unchanged and nothing was stored.
        promise?.resolve(null)
    }

    companion object {
        const val NAME = "DHRTNSite"
    }
}
