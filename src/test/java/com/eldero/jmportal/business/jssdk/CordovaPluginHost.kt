package com.eldero.jmportal.business.jssdk

import testsupport.runMainLooperUntil

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.util3.AppUtils
import org.apache.cordova.ConfigXmlParser
import org.apache.cordova.CordovaInterfaceImpl
import org.apache.cordova.CordovaWebViewImpl
import org.apache.cordova.PluginResult
import org.json.JSONArray
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A Cordova web view without CordovaActivity: res/xml/config.xml's features and preferences on a
 * plain AppCompatActivity, the system web view engine, and the PluginManager the JS bridge calls.
 * Each exec answers with the result the plugin sent through its CallbackContext.
 */
class CordovaPluginHost(started: Boolean = false) {
    // created only: no window decor is needed (and appcompat's decor layouts don't inflate here);
    // started when a test answers a permission prompt (results reach a started activity only)
    val activity: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        .apply { if (started) start() }.get()
    private val results = java.util.concurrent.ConcurrentHashMap<String, PluginResult>()
    private val webView: CordovaWebViewImpl
    private var nextId = 0
    private var lastId = ""

    /** The Cordova interface plugins start activities through; its onActivityResult answers them. */
    val cordova = CordovaInterfaceImpl(activity)

    init {
        AppUtils.app = activity.application
        val config = ConfigXmlParser().apply { parse(activity) }
        val engine = CordovaWebViewImpl.createEngine(activity, config.preferences)
        webView = object : CordovaWebViewImpl(engine) {
            override fun sendPluginResult(result: PluginResult, callbackId: String) {
                results[callbackId] = result
            }
        }
        webView.init(cordova, config.pluginEntries, config.preferences)
    }

    /** cordova.exec(feature, action, args) as the bridge runs it; the result sent back, if any. */
    fun exec(feature: String, action: String, vararg args: Any?): PluginResult? {
        val id = feature + nextId++
        lastId = id
        webView.pluginManager.exec(feature, action, id, JSONArray(args.toList()).toString())
        return results[id]
    }

    /** The answer the last exec has got so far (one that comes once the test answers an activity or a dialog). */
    fun lastAnswer(): PluginResult? = results[lastId]

    /** As [exec], for an answer that comes later: the main looper runs until it comes (10 s at most). */
    fun await(feature: String, action: String, vararg args: Any?): PluginResult? {
        val id = feature + nextId
        exec(feature, action, *args)
        runMainLooperUntil { results[id] != null }
        return results[id]
    }
}
