package com.eldero.jmportal.start

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.webkit.WebViewClient
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * The host's part under Robolectric: its WebView fetches nothing, so this engine fetches each http(s) page a
 * web view loads and tells the view's client as an engine would: started, then finished with the page's
 * <title> (or a connect error first). It runs no script and draws no page.
 */
@Implements(WebView::class)
class ShadowWebEngine : ShadowWebView() {
    @RealObject
    private lateinit var view: WebView
    private var title: String? = null

    @Implementation
    override fun loadUrl(url: String, headers: Map<String, String>?) {
        super.loadUrl(url, headers)
        if (!url.startsWith("http")) return
        thread {
            // an HTTP error status is a page too (its body); only a failed connection is a load error
            val page = runCatching { (URL(url).openConnection() as HttpURLConnection).run { (if (responseCode < 400) inputStream else errorStream).reader().readText() } }
            Handler(Looper.getMainLooper()).post {
                title = page.getOrNull()?.let { Regex("<title>(.*?)</title>").find(it)?.groupValues?.get(1) }
                webViewClient?.onPageStarted(view, url, null)
                page.onFailure { webViewClient?.onReceivedError(view, WebViewClient.ERROR_CONNECT, "$it", url) }
                webViewClient?.onPageFinished(view, url)
            }
        }
    }

    @Implementation
    override fun getTitle(): String? = title ?: super.getTitle()
}
