package com.eldero.jmportal.business.jssdk

import androidx.appcompat.app.AppCompatActivity
import app.util3.AppUtils
import org.apache.cordova.ConfigXmlParser
import org.apache.cordova.CordovaInterfaceImpl
import org.apache.cordova.CordovaWebViewImpl
import org.apache.cordova.PluginResult
import org.json.JSONArray
import org.robolectric.Robolectric

/**
 * A Cordova web view without CordovaActivity: res/xml/config.xml's features and preferences on a
 * plain AppCompatActivity, the system web view engine, and the PluginManager the JS bridge calls.
 * Each exec answers with the result the plugin sent through its CallbackContext.
 */
class CordovaPluginHost {
    // created only: no window decor is needed (and appcompat's decor layouts don't inflate here)
    val activity: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
    private val results = java.util.concurrent.ConcurrentHashMap<String, PluginResult>()
    private val webView: CordovaWebViewImpl
    private var nextId = 0

    init {
        AppUtils.app = activity.application
        val config = ConfigXmlParser().apply { parse(activity) }
        val engine = CordovaWebViewImpl.createEngine(activity, config.preferences)
        webView = object : CordovaWebViewImpl(engine) {
            override fun sendPluginResult(result: PluginResult, callbackId: String) {
                results[callbackId] = result
            }
        }
        webView.init(CordovaInterfaceImpl(activity), config.pluginEntries, config.preferences)
    }

    /** cordova.exec(feature, action, args) as the bridge runs it; the result sent back, if any. */
    fun exec(feature: String, action: String, vararg args: Any?): PluginResult? {
        val id = feature + nextId++
        webView.pluginManager.exec(feature, action, id, JSONArray(args.toList()).toString())
        return results[id]
    }

    /** [exec] for plugins that answer later from other threads: waits up to 10 s, running main-thread tasks. */
    fun execAsync(feature: String, action: String, vararg args: Any?): PluginResult? {
        val id = feature + nextId++
        webView.pluginManager.exec(feature, action, id, JSONArray(args.toList()).toString())
        val end = System.currentTimeMillis() + 10_000
        while (results[id] == null && System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return results[id]
    }
}
