package com.eldero.jmportal.business.jssdk

import com.eldero.android.platform.network.GNetConfig
import org.apache.cordova.PluginResult
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.StandInServer
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.graphics.Bitmap
import android.provider.MediaStore
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaPluginsTest {
    private val files = File("target/tmp/media-files").apply { deleteRecursively(); mkdirs() }
    private val server = StandInServer(File("stubs/server/data"), File("target/tmp/media-uploads"), filesDir = files).start()
        .also { GNetConfig.init(it.url) }
    private val host = CordovaPluginHost()

    @After
    fun tearDown() = server.stop()

    /** Runs the main looper until the plugin answers (its work runs on IO threads and posts back). */
    private fun answer(feature: String, action: String, vararg args: Any?) = host.await(feature, action, *args)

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
        // an answer that is no JSON reaches the page as an error
        server.handlers["/bad"] = { ex -> ex.sendResponseHeaders(200, 5); ex.responseBody.write("{oops".toByteArray()) }
        assertEquals(PluginResult.Status.ERROR.ordinal, answer("RequestPlugin", "request", "bad", "{}", "{}", "get")!!.status)
    }

    @Test
    fun downloadsSaveFilesAndImagesAfterTheStoragePermission() {
        shadowOf(host.activity.application).grantPermissions(WRITE_EXTERNAL_STORAGE)
        // MediaStore entries the downloads insert (ids 1 and 2) write into these streams
        val saved = List(2) { java.io.ByteArrayOutputStream() }
        shadowOf(host.activity.contentResolver).apply {
            registerOutputStream(android.content.ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1), saved[0])
            registerOutputStream(android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2), saved[1])
        }
        File(files, "report.pdf").writeText("%PDF")
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, File(files, "pic.png").outputStream())
        val file = JSONObject(answer("DownPlugin", "downloadFiles", "${server.url}files/report.pdf?v=2")!!.message)
        assertTrue(file.toString(), file.getBoolean("result"))
        assertTrue(file.getString("path").endsWith("/Download/report.pdf"))
        val image = JSONObject(answer("DownPlugin", "downloadFiles", "${server.url}files/pic.png")!!.message)
        assertTrue(image.toString(), image.getBoolean("result"))
        assertEquals("%PDF", saved[0].toString())
        assertTrue(saved[1].size() > 0)
        assertEquals(listOf("/files/report.pdf", "/files/pic.png"), server.served)
    }

    @Test
    fun locationAnswersOnceTheFirstFixArrives() {
        val act = host.activity
        shadowOf(act.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = act.getSystemService(android.location.LocationManager::class.java)
        // the fix arrives once the plugin listens; Robolectric's fresh Geocoder knows no address
        Thread { Thread.sleep(300); lm.allProviders.forEach { shadowOf(lm).simulateLocation(android.location.Location(it).apply { latitude = 32.0; longitude = 118.8 }) } }.start()
        assertEquals("获取地址失败", JSONObject(answer("GetLocationPlugin", "getLocation")!!.message)["result"])
    }
}
