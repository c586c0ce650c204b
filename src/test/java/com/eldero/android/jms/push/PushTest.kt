package com.eldero.android.jms.push

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.provider.Settings
import app.bridge.PushService
import com.eldero.android.jms.push.api.JmsPushAliasCallback
import com.eldero.android.jms.push.api.JmsPushClickCallback
import com.eldero.android.jms.push.api.JmsPushRegisterCallback
import com.facebook.react.bridge.PromiseImpl
import com.google.gson.JsonParser
import com.xiaomi.mipush.sdk.MiPushMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import push.PushCallback
import server.StandInServer
import singleton.SingletonHolder
import java.io.File
import java.util.ServiceLoader
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/** Push on the MiPush stand-in against the stand-in back end's gateway. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val agent get() = PushAgent.instance(app)

    @Before
    fun preInit() {
        // As RTNApplication does, on a fresh application each test; BASE_URL names the local gateway.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo.metaData.putString("BASE_URL", gateway.url + "jpaas-jags-server/interface/")
        // The app's main process, as Android lists it (Robolectric lists none).
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(
            listOf(ActivityManager.RunningAppProcessInfo(app.applicationInfo.processName, Process.myPid(), null))
        )
        SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(PushAgent, null)
        agent.preInit()
        gateway.calls.clear()
        gateway.handlers[StandInServer.GATEWAY_PATH] = gatewayCall
    }

    /** Runs the main looper (where the MiPush answers arrive) until the gateway gets a request. */
    private fun nextUpload(): Map<String, String> {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            gateway.calls.poll(50, TimeUnit.MILLISECONDS)?.let { return it }
        }
        throw AssertionError("no request reached the gateway")
    }

    private fun <T> await(results: List<T>): List<T> {
        repeat(200) {
            if (results.isNotEmpty()) return results
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        throw AssertionError("no answer")
    }

    private fun biz(upload: Map<String, String>) = JsonParser.parseString(upload["biz_content"]).asJsonObject

    companion object {
        private val gateway = StandInServer(File("stubs/server/data")).start()
        private val gatewayCall = gateway.handlers.getValue(StandInServer.GATEWAY_PATH)
    }

    @Test
    fun launchRegistersUploadsTheTokenThenBindsTheDeviceAsAlias() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ServiceLoader.load(PushService::class.java).single().initPush(activity)

        val register = nextUpload()
        assertEquals("sendTokenweb", register["interface_id"])
        assertEquals("jmspush", register["app_id"])
        val token = biz(register)["token"].asString
        assertTrue(token.isNotEmpty())
        assertEquals(token, biz(register)["userId"].asString)
        assertEquals(token, PushConfig.TOKEN)

        val bind = biz(nextUpload())
        assertEquals(listOf(token, "device-1", 0), listOf(bind["token"].asString, bind["userId"].asString, bind["type"].asInt))
    }

    @Test
    fun setAliasAnswersItsCallbackAfterTheGatewayBindsIt() {
        val registered = CopyOnWriteArrayList<String>()
        agent.init(object : JmsPushRegisterCallback {
            override fun onSuccess() { registered.add("ok") }
            override fun onFailed(code: Long, msg: String) { registered.add(msg) }
        })
        assertEquals(listOf("ok"), await(registered))
        val answers = CopyOnWriteArrayList<Boolean>()
        agent.setAlias("user-7", object : JmsPushAliasCallback {
            override fun onMessage(isBind: Boolean, code: Long, msg: String) { answers.add(isBind) }
        })
        assertEquals(listOf(true), await(answers))
        assertEquals("user-7", PushConfig.ALIAS)
        assertEquals("user-7", biz(gateway.calls.last())["userId"].asString)
    }

    @Test
    fun aRefusedClickUploadIsReportedOnceAsAFailure() {
        gateway.handlers[StandInServer.GATEWAY_PATH] = {
            gateway.calls += gateway.fields(it, File("target/tmp")).mapValues { field -> field.value.toString() }
            gateway.answer(it, 200, true, "", """{"success":false,"code":500,"message":"refused"}""")
        }
        val results = CopyOnWriteArrayList<String>()
        agent.uploadMsgClick("m1", "1", "2", object : JmsPushClickCallback {
            override fun onSuccess() { results.add("success") }
            override fun onFailure(code: Long, msg: String) { results.add("failure $code $msg") }
        })
        assertEquals("appcallbackweb", nextUpload()["interface_id"])
        await(results)
        Thread.sleep(200)
        assertEquals(listOf("failure 500 refused"), results)
    }

    @Test
    fun aMessageClickOpensTheAppTheUrlOrTheActivityItNames() {
        // the manifest's launcher
        val launcher = ComponentName(app, "com.eldero.jmportal.business.launch.ui.LaunchActivity")
        fun clicked(vararg extra: Pair<String, String>): Intent {
            val message = MiPushMessage().apply { this.extra = mapOf(*extra) }
            val activity = Robolectric.buildActivity(Activity::class.java, Intent().putExtra("key_message", message)).setup().get()
            ServiceLoader.load(PushService::class.java).single().initPush(activity)
            return shadowOf(activity).nextStartedActivity
        }
        assertEquals(launcher, clicked("clickAction" to "0").component)
        val url = clicked("clickAction" to "1", "webUrl" to "https://example.com/news")
        assertEquals(Intent.ACTION_VIEW to Uri.parse("https://example.com/news"), url.action to url.data)
        val page = clicked("clickAction" to "2", "clientPage" to "com.example.NewsActivity", "clientPageParams" to "id=3")
        assertEquals("com.example.NewsActivity", page.component!!.className)
        assertEquals("id=3", page.getStringExtra("clientPageParams"))
    }

    @Test
    fun enableAndDisableAnswerTheRnPromise() {
        val resolved = ArrayList<Any?>()
        fun promise() = PromiseImpl({ resolved.add(it[0]) }, { resolved.add("rejected") })
        agent.disable(PushCallback(promise(), 0))
        agent.enable(PushCallback(promise(), 1))
        assertEquals(listOf<Any?>(true, true), resolved)
    }
}
