/*
 * Shows a login web page inside a Cordova activity. The URL comes from the "url" extra and loads
 * into the WebView from the view binding. Cordova's init calls makeWebView to wrap that same
 * WebView in a CordovaWebViewImpl, then calls createViews to attach the JsWebViewClient and
 * WebChromeHandler. Because of this, binding must be inflated before super.init(). The toolbar
 * back, close and refresh buttons and the system back press all act on that one WebView's history.
 * Load failures go through onReceivedError, which switches to a configured error page, and
 * displayError, which shows a blocking dialog.
 */
package com.eldero.jmportal.business.jisuser.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.webkit.WebSettings
import android.webkit.WebView
import com.eldero.android.platform.statusbar.immersive
import com.eldero.jmportal.business.jisuser.databinding.JisActivityUserLoginBinding
import app.prefs2.AppConfig
import app.util2.DeviceIdProvider
import androidx.appcompat.app.AlertDialog
import backpress.addBackCallback
import views.singleClick
import web.client.DialogClickListener
import web.client.JsWebViewClient
import web.client.WebChromeHandler
import org.apache.cordova.CordovaActivity
import org.apache.cordova.CordovaPreferences
import org.apache.cordova.CordovaWebView
import org.apache.cordova.CordovaWebViewImpl
import org.apache.cordova.engine.SystemWebViewEngine

class JISWebLoginActivity : CordovaActivity() {
    /**
     * This holds the starting URL for both the first load and refresh. It is not updated as the
     * user navigates.
     */
    var url: String? = ""
    /**
     * This is the URL of the most recent failed load, recorded in onReceivedError.
     */
    @JvmField var failingUrl: String? = null
    @JvmField var errorShown = false
    lateinit var binding: JisActivityUserLoginBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The preference is set before super.init() builds the engine, so the appended user agent
        // takes effect on the first load.
        preferences.set("AppendUserAgent", AppConfig.initialization.appendUserAgent)
        binding = JisActivityUserLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.init()
        immersive(this, -1, true)
        // On API 30 and up the insets controller sets dark status bar icons. Older versions use
        // the system UI flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        if (AppConfig.isGrayscale) {
            DeviceIdProvider.applyGrayscale(window.decorView)
        } else {
            DeviceIdProvider.clearGrayscale(
                window.decorView
            )
        }
        // Null when the extra is absent. Refresh reloads this starting URL, not the page currently
        // shown, clearing the load error so the page shows again.
        url = intent.getStringExtra("url")
        // Back steps through the page history and finishes the activity only from the first page.
        // Close finishes the activity at once.
        binding.topBackIv.singleClick {
            goBackOrFinish()
        }
        binding.topCloseIv.singleClick {
            finish()
        }
        binding.topRefreshIv.singleClick {
            errorShown = false
            loadUrl(url)
        }
        loadUrl(url)
        // The system back press follows the same path as the toolbar back button.
        onBackPressedDispatcher.addBackCallback {
            goBackOrFinish()
        }
    }

    /**
     * A failed load switches to the "errorUrl" page from the preferences. Nothing happens when
     * that preference is absent. Nothing happens either when the failing URL is the error page
     * itself, which prevents an endless error-page loop.
     */
    override fun onReceivedError(errorCode: Int, description: String, failingUrl: String) {
        this.failingUrl = failingUrl
        val errorUrl: String? = preferences.getString("errorUrl", null)
        if (errorUrl != null && failingUrl != errorUrl && appView != null) {
            // The switch to the error page is posted to the UI thread because showWebPage changes
            // the view.
            runOnUiThread {
                appView.showWebPage(errorUrl, false, true, null)
            }
        }
    }

    override fun createViews() {
        // stock Cordova builds the engine's preferences in appView.init, which its SystemWebViewClient reads
        if (!appView.isInitialized) appView.init(cordovaInterface, pluginEntries, preferences)
        val view = appView.view
        view.requestFocusFromTouch()
        // Both casts hold because makeWebView always builds the engine as a SystemWebViewEngine.
        binding.webView.setWebViewClient(JsWebViewClient(this, appView.getEngine() as SystemWebViewEngine))
        binding.webView.setWebChromeClient(WebChromeHandler(this, appView.getEngine() as SystemWebViewEngine))
    }
    /**
     * The title, message and button arguments are ignored, and a fixed title and button label are
     * shown. The exit flag and this activity go to DialogClickListener. If building or showing the
     * dialog throws, the activity is finished instead.
     */
    override fun displayError(title: String, message: String, button: String, exit: Boolean) {
        try {
            AlertDialog.Builder(this).apply {
                setTitle("服务链接超时，请刷新重试！")
                setCancelable(false)
                setPositiveButton("确认", DialogClickListener(exit, this@JISWebLoginActivity, 0))
                show()
            }
        } catch (e: Exception) {
            finish()
        }
    }

    /**
     * This configures the layout's WebView: remote debugging off, zoom gestures without on-screen
     * controls, JavaScript allowed to open windows, no HTTP cache, mixed content in compatibility
     * mode, and media autoplay without a gesture. The Cordova wrapper it returns shares that
     * WebView, so Cordova's navigation and the toolbar buttons see the same history.
     */
    public override fun makeWebView(): CordovaWebView {
        WebView.setWebContentsDebuggingEnabled(false)
        val wv = binding.webView
        wv.settings.setSupportZoom(true)
        wv.settings.setBuiltInZoomControls(true)
        wv.settings.setDisplayZoomControls(false)
        wv.settings.setJavaScriptEnabled(true)
        wv.settings.setJavaScriptCanOpenWindowsAutomatically(true)
        wv.settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        wv.settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        wv.settings.setMediaPlaybackRequiresUserGesture(false)
        wv.settings.setSavePassword(false)
        return CordovaWebViewImpl(SystemWebViewEngine(wv))
    }

    private fun goBackOrFinish() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    companion object {
        /**
         * The extra key here must match the "url" key read in onCreate.
         */
        fun newInstance(context: Context, url: String): Intent =
            Intent(context, JISWebLoginActivity::class.java).putExtra("url", url)
        // web/client (Java, another package) reaches Cordova's protected members through these
        @JvmStatic fun getAppView(activity: JISWebLoginActivity): CordovaWebView? = activity.appView
        @JvmStatic fun getPreferences(activity: JISWebLoginActivity): CordovaPreferences = activity.preferences
    }
}
