package com.eldero.jmportal.rtn.webview

import com.eldero.android.app.router.impl.service.service
import app.bridge.WebViewLauncher
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.eldero.android.platform.eventbus.internal.EventBusScope
import eventbus.OpenWebviewListener
import kotlinx.coroutines.launch

class TBMWebViewModule(val reactContext: ReactApplicationContext) : NativeWebviewSpec(reactContext) {

    private val webViewSpi: WebViewLauncher? by lazy {
        // ServiceProvider.getNoticeSecondaryProvider() (index 11) resolves the same; it is not in the build yet.
        WebViewLauncher::class.service()
    }

    override fun getName(): String = NAME

    override fun openWebview(infoMap: ReadableMap?, promise: Promise?) {
        infoMap?.run {
            var title: String? = null
            var showAppNavigationBar = ""
            var canGoBack: String = ""
            getMap("params")?.run {
                title = getString("title")
                // Only an explicit showNavBar of false yields "1". An absent key or true leaves it
                // empty.
                showAppNavigationBar = if (hasKey("showNavBar") && !getBoolean("showNavBar")) "1" else ""
                canGoBack = getString("canGoBack") ?: ""
            }
            val openListener = OpenWebviewListener(promise)
            val tags = arrayOf<String>()
            // The result collector starts before the page opens, so its event is not missed.
            EventBusScope().launch {
                WebviewEventCollector(tags, openListener)()
            }
            reactContext.currentActivity?.run {
                webViewSpi?.openWebView(this,
                    title,
                    getString("url"),
                    showAppNavigationBar,
                    canGoBack)
            }
        }
    }

    companion object {
        const val NAME = "DHRTNWebview"
    }
}
