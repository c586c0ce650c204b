package com.eldero.jmportal.business.jssdk

import com.eldero.android.platform.network.GNetConfig
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaPluginsTest {
    private val server = StandInServer(File("stubs/server/data"), File("target/tmp/media-uploads")).start()
        .also { GNetConfig.init(it.url) }
    private val host = CordovaPluginHost()

    @After
    fun tearDown() = server.stop()

    /** Runs the main looper until the plugin answers (its work runs on IO threads and posts back). */
    private fun answer(feature: String, action: String, vararg args: Any?) = host.execAsync(feature, action, *args)

    @Test
    fun requestsReachTheBackEndAndTheirAnswerTheCallback() {
        server.handlers["/echo"] = { ex ->
            val text = "{\"method\":\"${ex.requestMethod}\",\"query\":\"${ex.requestURI.query}\",\"h\":\"${ex.requestHeaders.getFirst("X-T")}\"}"
            ex.sendResponseHeaders(200, text.length.toLong()); ex.responseBody.write(text.toByteArray())
        }
        val get = JSONObject(answer("RequestPlugin", "request", "echo", "{\"a\":\"1\"}", "{\"X-T\":\"t\"}", "get")!!.message)
        assertEquals("GET a=1 t", "${get["method"]} ${get["query"]} ${get["h"]}")
        val post = JSONObject(answer("RequestPlugin", "request", "echo", "{}", "{}", "x", "post")!!.message)
        assertEquals("POST", post["method"])
        val jpaas = answer("RequestPlugin", "requestJPaaS", "jmedia", "hello", "{}", false)!!
        assertEquals("hi", JSONObject(jpaas.message)["greeting"])
    }
}
