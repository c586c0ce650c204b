package com.eldero.jmportal.business.share

import testsupport.runMainLooperUntil

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.bridge.UserService
import app.channel2.fetchSharePath
import app.prefs2.AppConfig
import app.util3.AppUtils
import com.eldero.android.app.router.impl.service.ServiceManager
import com.eldero.android.app.router.support.SingletonCallable
import com.eldero.android.platform.network.GNetConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import server.StandInServer
import java.io.File
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareServiceTest {
    private val app = RuntimeEnvironment.getApplication().also { AppUtils.app = it }
    private val server = StandInServer(File("stubs/server/data")).start().also { GNetConfig.init(it.url) }

    @After
    fun tearDown() {
        server.stop()
        ServiceManager.unregister(UserService::class, "")
    }

    @Test
    fun shareAnswersPlatformAndSuccessWithTheDefaultImageAndAsksTheGatewayForPoints() {
        // a signed-in user: the points call goes out with its token
        val user = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserService::class.java)) { _, method, _ ->
            if (method.name == "getUserToken") "token-7" else null
        } as UserService
        ServiceManager.register(UserService::class, "", object : SingletonCallable<UserService?>() {
            override fun getRaw() = user
        })
        runBlocking { fetchSharePath() }
        val share = ShareService().apply { submitPolicyGrantResult(true) }
        val answers = mutableListOf<Pair<String, Boolean>>()
        share.onShare("标题", "https://t.example/1", "内容", "https://u.example/1", null, "Wechat") { platform, ok ->
            answers += platform to ok
        }
        assertEquals(listOf("Wechat" to true), answers)

        // no imageUrl: the share image the saver wrote goes along
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().endsWith("/share/share.png"))
        assertTrue(File(AppConfig.shareImagePath).length() > 0)

        val tag = "lihua_分享增加积分接口"
        runMainLooperUntil { ShadowLog.getLogsForTag(tag).isNotEmpty() }
        val answer = File("stubs/server/data/exampleorgdyh/addIntegral.json").readText().trim()
        assertEquals(listOf(answer), ShadowLog.getLogsForTag(tag).map { it.msg })
    }
}
