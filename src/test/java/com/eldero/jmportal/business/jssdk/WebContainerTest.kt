package com.eldero.jmportal.business.jssdk

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import app.prefs2.AppConfig
import app.util3.AppUtils
import com.eldero.jmportal.base.config.Initialization
import com.eldero.jmportal.business.jssdk.intent.JSSDKWebViewActivity
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.StandInServer
import java.io.File
import java.net.URL

/**
 * The JSSDK container against the stand-in back end. Robolectric's WebView fetches nothing, so the
 * test plays the engine: it fetches the URL the container asked for and reports the outcome to the
 * container's own web view client.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebContainerTest {
    private val server = StandInServer(File("stubs/server/data")).apply {
        handlers["/page.html"] = { exchange ->
            val body = "<html><head><title>办事指南</title></head><body><a href='steps.html'>办理流程</a></body></html>".toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }.start()

    @After
    fun stop() { runCatching { server.stop() } }

    private fun open(url: String, topType: String = ""): JSSDKWebViewActivity {
        val app = RuntimeEnvironment.getApplication()
        AppUtils.app = app
        MMKV.initialize(app)
        AppConfig.initialization = Initialization(versionName = "1.0.0", appendUserAgent = "jmportal")
        val intent = Intent(app, JSSDKWebViewActivity::class.java).putExtra("url", url).putExtra("topType", topType)
        return Robolectric.buildActivity(JSSDKWebViewActivity::class.java, intent).setup().get()
    }

    /** A page as the engine would show it: the real web view's title is what the page says. */
    private fun page(activity: JSSDKWebViewActivity, title: String?) = object : WebView(activity) {
        override fun getTitle() = title
    }

    @Test
    fun loadsThePageAndShowsItsTitle() {
        val activity = open(server.url + "page.html", topType = "1")
        val webView = activity.binding.webView
        val url = shadowOf(webView).lastLoadedUrl
        assertEquals(server.url + "page.html", url)
        assertFalse(activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()) // Cordova's splash holds no draw
        val title = Regex("<title>(.*)</title>").find(URL(url).readText())!!.groupValues[1]
        shadowOf(webView).webViewClient.onPageFinished(page(activity, title), url)
        assertEquals("办事指南", activity.binding.webviewTitle.text.toString())
        assertEquals(View.GONE, activity.binding.errorRl.visibility)
        assertEquals(View.GONE, activity.binding.topRl.visibility) // topType "1" hides the top bar
    }

    @Test
    fun aFailedLoadShowsTheErrorPanel() {
        server.stop()
        val url = server.url + "page.html"
        val activity = open(url)
        val client = shadowOf(activity.binding.webView).webViewClient
        val failure = runCatching { URL(url).readText() }.exceptionOrNull()
        assertNotNull(failure)
        client.onReceivedError(page(activity, null), -2, "net::ERR_CONNECTION_REFUSED", url)
        shadowOf(Looper.getMainLooper()).idle()
        client.onPageFinished(page(activity, null), url)
        assertEquals(View.VISIBLE, activity.binding.errorRl.visibility)
        assertNotNull(ShadowDialog.getLatestDialog()) // "服务链接超时，请刷新重试！"
    }

    @Test
    fun aLinkOnThePageOpensItsPageInTheContainer() {
        val url = server.url + "page.html"
        val activity = open(url)
        val href = Regex("href='(.*?)'").find(URL(url).readText())!!.groupValues[1]
        val link = URL(URL(url), href).toString()
        val client = shadowOf(activity.binding.webView).webViewClient
        assertFalse(client.shouldOverrideUrlLoading(activity.binding.webView, link)) // false: the web view loads it
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun refreshAfterAFailedLoadShowsThePageAgain() {
        var up = false
        server.handlers["/later.html"] = { if (up) server.handlers.getValue("/page.html")(it) } // down: closed unanswered
        val url = server.url + "later.html"
        val activity = open(url)
        val client = shadowOf(activity.binding.webView).webViewClient
        assertNotNull(runCatching { URL(url).readText() }.exceptionOrNull())
        client.onReceivedError(page(activity, null), -6, "net::ERR_EMPTY_RESPONSE", url)
        shadowOf(Looper.getMainLooper()).idle()
        client.onPageFinished(page(activity, null), url)
        assertEquals(View.GONE, activity.binding.webView.visibility)
        up = true
        activity.binding.topRefreshIv.performClick()
        val title = Regex("<title>(.*)</title>").find(URL(url).readText())!!.groupValues[1]
        client.onPageFinished(page(activity, title), url)
        assertEquals(View.VISIBLE, activity.binding.webView.visibility)
        assertEquals(View.GONE, activity.binding.errorRl.visibility)
    }
}
