/*
 * Hosts web pages in a Cordova container that drives the WebView from the layout, with a native
 * top bar for back, close and refresh. onCreate reads the url, title, topType and isgoback extras.
 * It sets the user-agent preference and inflates the layout before Cordova's init, which calls
 * makeWebView and createViews to equip and wrap that WebView, and only then loads the url. A URL
 * with one custom scheme is handed to another installed app instead of being loaded. Load errors
 * redirect to a configured error page, and file-chooser results return through onActivityResult to
 * the pending filePathCallback.
 */
package com.eldero.jmportal.business.jssdk.intent

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView

import com.eldero.android.platform.eventbus.sendEvent
import com.eldero.android.platform.statusbar.immersive
import com.eldero.jmportal.base.config.Initialization
import com.eldero.jmportal.business.jssdk.R
import com.eldero.jmportal.business.jssdk.databinding.JssdkWebviewBinding

import app.prefs2.AppConfig
import app.util3.AppUtils
import app.util2.DeviceIdProvider
import androidx.appcompat.app.AlertDialog
import holder.ActivityDestroyedEvent

import backpress.addBackCallback
import views.singleClick

import listener.ActivityCallbacks
import ui.listener.DownloadStartListener
import listener.NavClickListener

import web.client.DialogClickListener
import web.client.JsWebViewClient
import web.client.WebChromeHandler

import actions.DialogActionListener

import org.apache.cordova.CordovaActivity
import org.apache.cordova.CordovaPreferences
import org.apache.cordova.CordovaWebView
import org.apache.cordova.CordovaWebViewImpl
import org.apache.cordova.engine.SystemWebViewEngine

@Suppress("DEPRECATION")
class JSSDKWebViewActivity : CordovaActivity() {
    /**
     * Inflated in onCreate before super.init, because makeWebView and createViews read
     * binding.webView during init.
     */
    lateinit var binding : JssdkWebviewBinding
    @JvmField var title : String? = null
    private var url : String = ""
    private var topType : String = ""
    private var isGoBack : String = ""
    @JvmField var goBackEnabled : Boolean = false
    @JvmField var keepAlive : Boolean = false
    /**
     * Pending WebView file-chooser callback; handleWebUpload answers it once and then clears it,
     * so one pick never reaches a later request.
     */
    @JvmField var filePathCallback : ValueCallback<Array<Uri>>? = null
    /**
     * Request code that onActivityResult matches to route a result to filePathCallback.
     */
    @JvmField val fileChooserRequestCode = 10000
    /**
     * Last URL that failed to load, recorded by onReceivedError.
     */
    @JvmField var failingUrl : String? = null

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        val window : Window? = getWindow()
        window?.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        val initialization : Initialization = AppConfig.initialization
        // Must be set before super.init, since the engine reads preferences when Cordova
        // initializes the view.
        preferences.set("AppendUserAgent", initialization.appendUserAgent)//ua
        binding = JssdkWebviewBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // Cordova's init builds the view here through makeWebView and createViews, so the binding
        // must already exist.
        super.init()
        immersive(this, Color.WHITE, true)
        // API 30 and up use the insets controller, and older versions fall back to the deprecated
        // system UI flag; both give dark status bar icons on the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val window : Window? = getWindow()
            val insetsController : WindowInsetsController? = window?.getInsetsController()
            insetsController?.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
        } else {
            getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
        ActivityCallbacks(this)
        if (AppConfig.isGrayscale) {
            DeviceIdProvider.applyGrayscale(getWindow().getDecorView())
        }else{
            DeviceIdProvider.clearGrayscale(getWindow().getDecorView())
        }

        url = getIntent().getStringExtra("url") ?: ""
        title = getIntent().getStringExtra("title") ?: ""
        topType = getIntent().getStringExtra("topType") ?: ""
        isGoBack = getIntent().getStringExtra("isgoback") ?: ""
        var isBoolean = false

        // URLs with this scheme are not loaded. If the given package is installed, the URL opens
        // in a fresh task and this activity finishes; otherwise a dialog asks the user to install
        // it. Either way, isBoolean stops the setup below, so nothing is loaded.
        if (url.startsWith("seeyon://", false)) {
            isBoolean = true
            val appInstalled = AppUtils.isAppEnabled("gov.seeyon.cmp")
            if (appInstalled) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)// 在新任务中打开并清空原任务栈
                startActivity(intent)
                finish()
            }else{
                val dialog = AlertDialog.Builder(this)
                dialog.setTitle("未检测到致政通客户端，请安装后重试。")
                dialog.setPositiveButton("确定",
                    DialogActionListener(
                        2,
                        this,
                    )
                )
                dialog.show()
            }
        }

        if(isBoolean){
            return
        }

        binding.topBackIv.singleClick(NavClickListener(this, 0))
        binding.topCloseIv.singleClick(NavClickListener(this, 1))
        binding.topRefreshIv.singleClick(NavClickListener(this, 2))

        // A topType of "1" hides the whole top bar; any other value, including empty, shows it.
        binding.topRl.setVisibility(if ("1" == topType) View.GONE else View.VISIBLE)
        // Marquee scrolling of a long title only runs with single line, selected and focusable all
        // set.
        if (null != title && title?.isNotEmpty() == true) {
            binding?.webviewTitle?.setText(title)
            binding?.webviewTitle?.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            binding?.webviewTitle?.setSingleLine(true)
            binding?.webviewTitle?.setSelected(true)
            binding?.webviewTitle?.setFocusable(true)
            binding?.webviewTitle?.setFocusableInTouchMode(true)
        }
        // The error layout is added into errorRl up front; its visibility is not changed here.
        binding.errorRl.addView(LayoutInflater.from(this).inflate(R.layout.jssdk_webview_errorview, binding.errorRl, false))

        // Loads only after init, so appView already exists.
        loadUrl(url)

        // System back goes through NavClickListener with code 3, while the on-screen buttons use
        // codes 0 to 2.
        onBackPressedDispatcher.addBackCallback(NavClickListener(this, 3))
    }

    /**
     * Initializes the view if needed and installs the client, chrome client and download listener
     * on binding.webView, each built around the same SystemWebViewEngine.
     */
    override fun createViews() {
        // stock Cordova builds the engine's preferences in appView.init, which its SystemWebViewClient reads
        if (!appView.isInitialized) appView.init(cordovaInterface, pluginEntries, preferences)
        appView.view.requestFocusFromTouch()
        binding.webView.setWebViewClient(
            JsWebViewClient(
                this,
                appView.engine as SystemWebViewEngine
            )
        )
        binding.webView.setWebChromeClient(
            WebChromeHandler(
                this,
                appView.engine as SystemWebViewEngine
            )
        )
        binding.webView.setDownloadListener(DownloadStartListener(this))
    }


    override fun onDestroy(){
        super.onDestroy()
        // Broadcasts an ActivityDestroyedEvent after Cordova's own teardown.
        sendEvent(ActivityDestroyedEvent())
    }


    /**
     * Configures the layout's WebView and wraps it in SystemWebViewEngine, so Cordova drives that
     * existing view instead of creating its own. LOAD_NO_CACHE makes every load go to the network.
     */
    override fun makeWebView(): CordovaWebView {
        WebView.setWebContentsDebuggingEnabled(false)
        binding.webView.apply {
            settings.setSupportZoom(true) // 是否调整缩放
            settings.setBuiltInZoomControls(true) // 启用内置缩放
            settings.setDisplayZoomControls(false) // 是否显示缩放控件
            settings.domStorageEnabled = true // 开启 DOM storage
            setLayerType(View.LAYER_TYPE_HARDWARE, null)//硬件加速
            settings.javaScriptEnabled = true //支持js
            settings.javaScriptCanOpenWindowsAutomatically = true // 支持通过JS打开新窗口
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            settings.mediaPlaybackRequiresUserGesture = false // 播放音频，多媒体需要用户手动？设置为false为可自动播放
            settings.savePassword = false
        }
        return CordovaWebViewImpl(SystemWebViewEngine(binding.webView))
    }

    /**
     * Records the failing URL and switches to the errorUrl preference. The switch is skipped when
     * no errorUrl is set or when the failing URL is that page itself, which keeps a broken error
     * page from redirecting to itself forever.
     */
    override fun onReceivedError(errorCode: Int, description: String, failingUrl: String) {
        this.failingUrl = failingUrl
        val errorUrl = preferences.getString("errorUrl", null)
        if (errorUrl != null && failingUrl != errorUrl && appView != null) {
            runOnUiThread { appView.showWebPage(errorUrl, false, true, null) }
        }
    }

    /**
     * Shows a non-cancelable timeout dialog whose button is handled by DialogClickListener with
     * the exit flag; if building or showing the dialog throws, the activity finishes instead.
     */
    override fun displayError(title: String?, message: String?, button: String?, exit: Boolean) {
        try {
            val dialog = AlertDialog.Builder(this)
            dialog.setTitle("服务链接超时，请刷新重试！")
            dialog.setCancelable(false)
            dialog.setPositiveButton("确认",
                DialogClickListener(
                    exit,
                    this, 1,
                )
            )
            dialog.show()
        } catch (ignored: Exception) {
            finish()
        }
    }

    companion object {
        // web/client (Java, another package) reaches Cordova's protected members through these
        @JvmStatic fun getAppView(activity: JSSDKWebViewActivity): CordovaWebView? = activity.appView
        @JvmStatic fun getPreferences(activity: JSSDKWebViewActivity): CordovaPreferences = activity.preferences
    }

    /**
     * Handles only the file chooser request, and only while a callback is pending; other codes get
     * only Cordova's super handling.
     */
    override fun onActivityResult(requestCode : Int, resultCode : Int, intent : Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == fileChooserRequestCode) {
            if (filePathCallback == null) {
                return
            }
            val result : Uri? = if (intent == null || resultCode != Activity.RESULT_OK) null else intent.data
            handleWebUpload(requestCode, resultCode, intent)
        }
    }

    /**
     * A cancel or missing data yields null results, which the callback still receives so the
     * WebView knows the chooser closed. With multi-select, say three images, clipData gives a
     * three-element array; the data string is checked afterwards and, when present, replaces that
     * array with one URI.
     */
    private fun handleWebUpload(requestCode : Int, resultCode : Int, intent : Intent?) {
        // 选择文件回调
        if (filePathCallback != null && requestCode == fileChooserRequestCode) {
            var results : Array<Uri>? = null
            if (resultCode == Activity.RESULT_OK && intent != null) {
                val dataString : String? = intent.getDataString()
                val clipData : ClipData? = intent.getClipData()

                if (clipData != null) { // 多选图片的情况
                    results = Array(clipData.itemCount) { i ->
                        clipData.getItemAt(i).uri
                    }
                }

                if (dataString != null) { // 单选图片的情况
                    results = arrayOf(Uri.parse(dataString))
                }
            }

            filePathCallback?.onReceiveValue(results as Array<Uri>?)
            filePathCallback = null
        }
    }

    /**
     * Steps back in web history while there is any; otherwise it closes the activity.
     */
    fun handleBack(){
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

}
