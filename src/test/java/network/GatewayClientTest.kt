package network

import com.eldero.android.platform.network.GNetConfig
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.eldero.android.platform.network.exception.RequestParamsException
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.Serializable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import server.StandInServer
import java.io.File
import kotlin.reflect.typeOf

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GatewayClientTest {
    @Serializable
    data class Splash(val opengjr: Int, val pics: List<Pic>)
    @Serializable
    data class Pic(val pic: String)

    private val uploads = File("target/tmp/uploads-test").apply { deleteRecursively() }
    private val server = StandInServer(File("stubs/server/data"), uploads).start().also { GNetConfig.init(it.url) }

    @After
    fun tearDown() {
        server.stop()
        GNetConfig.requestInterceptor = null
    }

    @Test
    fun signedCallGetsTheDecodedAnswerAndATamperedOneIsRefused() = runBlocking {
        val splash: Splash? = GatewayClient.request("kpgsjmportal", "splash", "{\"siteId\":\"7\"}", type = typeOf<Splash>())
        assertEquals(Splash(0, listOf(Pic("http://127.0.0.1:8480/files/splash.png"))), splash)
        // a file param makes the body multipart; the stand-in stores the upload under app and interface id
        val record = File.createTempFile("record", ".wav").apply { writeText("RIFF") }
        GatewayClient.request<Splash>("kpgsjmportal", "splash", "{}", null, mapOf("audiofile" to record), typeOf<Splash>())
        assertEquals("RIFF", File(uploads, "kpgsjmportal/splash").walk().single { it.name == record.name }.readText())

        // biz_content changed after signing: the stand-in refuses the sign and the caller gets the error
        GNetConfig.requestInterceptor = { it.param("biz_content", "{}") }
        val error = runCatching { GatewayClient.request<Splash>("kpgsjmportal", "splash", "{\"siteId\":\"7\"}", type = typeOf<Splash>()) }
        assertTrue(error.exceptionOrNull().toString(), error.exceptionOrNull() is RequestParamsException)
    }
}
