package com.eldero.android.platform.network

import com.eldero.android.platform.network.extension.converter
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.eldero.android.platform.network.request.BodyRequest
import com.eldero.android.platform.network.request.RequestMethod
import com.eldero.android.platform.network.request.UrlRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import server.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GNetDownloadTest {
    @Test
    fun relativeGetCarriesParamsInTheQueryAndDownloadsToDirAndName() {
        val server = StandInServer(File("stubs/server/data")).start()
        server.handlers["/rn/bundle"] = { ex ->
            val bytes = "q=${ex.requestURI.query}".toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.write(bytes)
        }
        GNetConfig.init(server.url)
        val dir = File("target/tmp/gnet-download").apply { deleteRecursively() }
        val request = UrlRequest().apply {
            path = "rn/bundle"
            param("version", 3)
            setDownloadDir(dir.path)
            setDownloadFileName("bundle.zip")
            setDownloadTempFile()
        }
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        val file = response.request.converter().onConvert<File>(File::class.java, response)!!
        server.stop()
        assertEquals(File(dir, "bundle.zip").path, file.path)
        assertEquals("q=version=3", file.readText())
        assertFalse(File(dir, "bundle.zip.downloading").exists())
    }

    @Test
    fun aChangedMethodStillBuildsWithTheParamsInTheQuery() {
        val post = UrlRequest().apply { path = "http://127.0.0.1/rn"; param("version", 4); method = RequestMethod.POST }.buildRequest()
        assertEquals("POST version=4 0", "${post.method} ${post.url.query} ${post.body!!.contentLength()}")
        val get = BodyRequest().apply { path = "http://127.0.0.1/rn"; param("version", 5); method = RequestMethod.GET }.buildRequest()
        assertEquals("GET version=5 null", "${get.method} ${get.url.query} ${get.body}")
    }
}
