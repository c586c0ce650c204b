/*
 * A React Native view manager that hosts a Cordova web view and exposes it as
 * DHRTNWebViewComponent. Creating a view reads the Cordova config for the current activity,
 * applies its preferences and fullscreen mode, and initializes the host. The newest host is kept
 * in a weak static reference, which is cleared when that view is dropped. The src prop loads a
 * URL, and the backward, forward and reload commands act on the host's web view.
 */
package com.eldero.rtn.fabric.webviewcomponent

import android.app.Activity
import android.graphics.Color
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.status.BridgeHost
import app.status.CordovaActivityInterface
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManagerDelegate
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.viewmanagers.DHRTNWebViewComponentManagerDelegate
import com.facebook.react.viewmanagers.DHRTNWebViewComponentManagerInterface
import org.apache.cordova.Config
import org.apache.cordova.ConfigXmlParser
import java.lang.ref.WeakReference

@ReactModule(name = DHRTNWebViewComponentManager.NAME)
class DHRTNWebViewComponentManager(private val context: ReactApplicationContext) :
    SimpleViewManager<BridgeHost>(),
    DHRTNWebViewComponentManagerInterface<BridgeHost> {
    private val delegate: ViewManagerDelegate<BridgeHost> =
        DHRTNWebViewComponentManagerDelegate(this)

    override fun getDelegate(): ViewManagerDelegate<BridgeHost> {
        return delegate
    }

    override fun getName(): String {
        return NAME
    }

    override fun createViewInstance(context: ThemedReactContext): BridgeHost {
        val bridgeHost = BridgeHost(context)
        var mActivity: Activity? = null
        mActivity = context.currentActivity
        // Cordova setup runs only for an AppCompatActivity. Without one, the host is still
        // returned and registered but skips this setup, and setSrc calls init later if appView is
        // still null.
        if (mActivity != null && mActivity is AppCompatActivity) {
            bridgeHost.activity = mActivity
            val parser: ConfigXmlParser = ConfigXmlParser()
            parser.parse(bridgeHost.activity)
            bridgeHost.preferences = parser.getPreferences()
            // Adds a fixed vendor value for the user agent, then lays the launching intent's
            // extras over the parsed preferences.
            bridgeHost.preferences.set("AppendUserAgent", "vendor_1.4.2")
            bridgeHost.preferences.setPreferencesBundle(bridgeHost.activity.intent.extras)
            parser.getLaunchUrl()
            bridgeHost.pluginEntries = parser.getPluginEntries()
            // Puts this parser into Cordova's Config through its private static parser field by
            // reflection; a failure is only printed and setup carries on.
            try {
                val configClazz = Config::class.java
                val field = configClazz.getDeclaredField("parser")
                field.isAccessible = true
                field.set(null, parser)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // SetFullscreen implies Fullscreen. With Fullscreen on, FullscreenNotImmersive selects
            // plain window fullscreen and otherwise the host's fullscreen flag is set; with
            // Fullscreen off, the window is forced out of fullscreen.
            if (bridgeHost.preferences.getBoolean("SetFullscreen", false)) {
                bridgeHost.preferences.set("Fullscreen", true)
            }
            if (bridgeHost.preferences.getBoolean("Fullscreen", false)) {
                if (bridgeHost.preferences.getBoolean(
                        "FullscreenNotImmersive",
                        false
                    )
                ) {
                    mActivity.window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                } else {
                    bridgeHost.fullscreen = true
                }
            } else {
                mActivity.window.setFlags(
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
                )
            }
            bridgeHost.activityInterface = CordovaActivityInterface(
                bridgeHost,
                mActivity
            )
            // init runs after the preferences, plugin entries and activity interface have all been
            // assigned to the host.
            mActivity.window.decorView.setBackgroundColor(Color.WHITE)
            bridgeHost.init()
        }
        // This is set even when setup was skipped, so current always points at the most recently
        // created host.
        BridgeHost.current = WeakReference(bridgeHost)
        return bridgeHost
    }

    override fun onDropViewInstance(view: BridgeHost) {
        super.onDropViewInstance(view)
        // The reference is cleared only if the dropped view is still the current one, so dropping
        // an older host leaves a newer host registered.
        if (BridgeHost.current?.get() === view) BridgeHost.current?.clear()
    }

    override fun receiveCommand(
        root: BridgeHost,
        commandId: String?,
        args: ReadableArray?,
    ) {
        super.receiveCommand(root, commandId, args)
        Log.i("WebViewComponent", "receiveCommand: $commandId")
    }

    override fun backward(view: BridgeHost?) {
        Log.i("WebViewComponent", "backward")
        // A null view or a missing web view makes these commands do nothing.
        view?.webview?.goBack()
    }

    override fun forward(view: BridgeHost?) {
        Log.i("WebViewComponent", "forward")
        view?.webview?.goForward()
    }

    override fun reload(view: BridgeHost?) {
        Log.i("WebViewComponent", "reload")
        view?.webview?.reload()
    }

    @ReactProp(name = "src")
    override fun setSrc(view: BridgeHost?, src: String?) {
        Log.i("WebViewComponent", "setSrc: $src")
        if (view != null) {
            // Create the Cordova web view if it has not been set up yet
            if (view.appView == null) {
                view.init()
            }
            view.preferences.getBoolean("KeepRunning", true)
            view.appView.loadUrlIntoView(src, true)
        }
    }

    companion object {
        const val NAME = "DHRTNWebViewComponent"
    }
}
