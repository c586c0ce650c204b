package com.eldero.android.platform.network

import com.eldero.android.platform.network.extension.converter
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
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
}
