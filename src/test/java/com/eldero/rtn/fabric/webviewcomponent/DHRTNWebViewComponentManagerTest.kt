package com.eldero.rtn.fabric.webviewcomponent

import android.app.Application
import android.webkit.WebView
import app.status.BridgeHost
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.JavaOnlyArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DHRTNWebViewComponentManagerTest {
    @Test
    fun eachCommandActsOnceOnTheWebView() {
        val app = RuntimeEnvironment.getApplication()
        val manager = DHRTNWebViewComponentManager(BridgeReactContext(app))
        val host = BridgeHost(app).apply { webview = WebView(app) }
        val web = shadowOf(host.webview).apply { setCanGoBack(true) }

        for (command in listOf("reload", "backward")) manager.receiveCommand(host, command, JavaOnlyArray())

        assertEquals(listOf(1, 1), listOf(web.reloadInvocations, web.goBackInvocations))
    }
}
