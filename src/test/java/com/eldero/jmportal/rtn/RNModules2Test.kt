package com.eldero.jmportal.rtn

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.bridge.AppUpdateService
import app.bridge.ChannelNavigator
import app.bridge.IntentProvider
import app.bridge.ShareService2
import app.bridge.UserService
import app.bridge.WebViewLauncher
import app.prefs2.AppConfig
import app.util3.AppUtils
import com.eldero.android.platform.eventbus.sendEvent
import com.eldero.android.platform.network.GNetConfig
import com.eldero.jmportal.base.config.Initialization
import com.eldero.jmportal.business.jisuser.spi.JISUserService
import com.eldero.jmportal.business.jisuser.ui.JISWebLoginActivity
import com.eldero.jmportal.business.jssdk.intent.JSSDKWebViewActivity
import com.eldero.jmportal.business.jssdk.intent.JSSDKWebViewService
import com.eldero.jmportal.business.qrcode.QRCodeScanActivity
import com.eldero.jmportal.business.qrcode.QRCodeService
import com.eldero.jmportal.business.share.ShareService
import com.eldero.jmportal.rtn.qrscan.TBMQRScanModule
import com.eldero.jmportal.rtn.request.TBMRequestModule
import com.eldero.jmportal.rtn.share.TBMShareModule
import com.eldero.jmportal.rtn.site.TBMSiteModule
import com.eldero.jmportal.rtn.user.TBMUserModule
import com.eldero.jmportal.rtn.webview.TBMWebViewModule
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.WritableArray
import com.tencent.mmkv.MMKV
import holder.ActivityDestroyedEvent
import holder.LoginStatusHolder
import holder.StringHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import server.StandInServer
import testsupport.runMainLooperUntil
import java.io.File
import testsupport.register
import com.eldero.rtn.ShadowArguments

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowArguments::class],
    instrumentedPackages = ["com.facebook.react.bridge"])
class RNModules2Test {
    private val app = RuntimeEnvironment.getApplication().also { AppUtils.app = it; MMKV.initialize(it) }
    private val server = StandInServer(File("stubs/server/data")).start().also { GNetConfig.init(it.url) }
    private val context = BridgeReactContext(app)
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        .also { context.onHostResume(it) }


    private fun call(f: (TestPromise) -> Unit) = TestPromise().also(f).await()

    @After
    fun tearDown() { runCatching { server.stop() } }

    @Test
    fun scanOpensTheScanScreenAndResolvesTheScannedText() {
        register(IntentProvider::class) { QRCodeService() }
        val answer = TestPromise()
        TBMQRScanModule(context).scan(answer.promise)
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(QRCodeScanActivity::class.java.name, scan.intent.component!!.className)
        assertEquals(100, scan.requestCode)
        sendEvent(StringHolder("JM-4711"))
        assertEquals("JM-4711", answer.await().value)
    }

    @Test
    fun requestJpaasResolvesTheGatewayAnswerAndRejectsItsError() {
        val module = TBMRequestModule(context)
        assertTrue(call { module.requestJpaas(JavaOnlyMap.of("appId", "jmedia", "interfaceId", "hello", "bizContent", "{}"), it.promise) }.settled)
        assertEquals("hi", ShadowArguments.made!!["greeting"])
        server.stop() // the gateway unreachable: the call's error rejects with its message
        val error = call { module.requestJpaas(JavaOnlyMap.of("appId", "jmedia", "interfaceId", "hello", "bizContent", "{}"), it.promise) }
        assertTrue(error.rejected.orEmpty(), error.rejected.orEmpty().contains("127.0.0.1"))
    }

    @Test
    fun shareResolvesPlatformAndSuccess() {
        register(ShareService2::class) { ShareService().apply { submitPolicyGrantResult(true) } }
        val result = call {
            TBMShareModule(context).share(JavaOnlyMap.of("title", "标题", "url", "https://u.example/1", "platform", "Wechat"), it.promise)
        }.value as JavaOnlyMap
        assertEquals("Wechat", result.getString("platform"))
        assertTrue(result.getBoolean("success"))
    }

    @Test
    fun aChangedSiteIsStoredUpdatesRnAndReopensTheChannelScreen() {
        val opened = mutableListOf<String>()
        var updates = 0
        register(ChannelNavigator::class) { ChannelNavigator { _, id, name -> opened += "$id/$name" } }
        register(AppUpdateService::class) {
            object : AppUpdateService {
                override fun checkVersionUpdate(activity: FragmentActivity, versionName: String?, versionCode: String?, force: Boolean) = Unit
                override fun showUpdateDialog(activity: FragmentActivity, title: String, message: String, type: Int, downloadUrl: String) = Unit
                override suspend fun updateReactNative(phone: String?, email: String?) { updates++ }
            }
        }
        AppConfig.chooseSiteId = "1"
        val module = TBMSiteModule(context)
        module.saveSiteInfo("""{"siteId":"1","siteName":"A"}""", null) // same site: nothing happens
        module.saveSiteInfo("""{"siteId":"2","siteName":"B"}""", null)
        runMainLooperUntil { opened.isNotEmpty() }
        assertEquals(listOf("2/B"), opened)
        assertEquals(1, updates)
        assertEquals("2", AppConfig.chooseSiteId)
        assertTrue(activity.isFinishing)
        assertFalse(module.loadingDialog!!.isShowing)
    }

    @Test
    fun userSignsInAnswersDetailsTicketAndSignsOut() {
        val service = JISUserService().apply { logout() }
        register(UserService::class) { service }
        val module = TBMUserModule(context)
        assertEquals("", call { module.getTicket(it.promise) }.value)
        assertEquals("暂无用户登录信息", call { module.userInfoUpdate(it.promise) }.rejected)

        val h5 = """{"token":"h5-token","refreshtoken":"h5-refresh","usertype":1}"""
        assertEquals("保存用户信息成功", call { module.userLoginSuccess(h5, it.promise) }.value)
        assertTrue(activity.isFinishing) // the login screen closes with RESULT_OK
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(service.userDetails, call { module.getUserInfo(it.promise) }.value)
        assertEquals("更新用户信息成功", call { module.userInfoUpdate(it.promise) }.value)
        assertEquals("ST-0001-jis", call { module.getTicket(it.promise) }.value)
        // the gateway refuses the details (a retcode other than 000000): the update answers that it failed
        server.handlers[StandInServer.GATEWAY_PATH] = { server.answer(it, 200, true, "", """{"retcode":"100001"}""") }
        assertEquals("更新用户信息失败", call { module.userInfoUpdate(it.promise) }.value)

        assertEquals("注销成功", call { module.logout(it.promise) }.value)
        assertEquals("", call { module.getUserInfo(it.promise) }.value)
        assertEquals("暂无用户登录信息", call { module.logout(it.promise) }.rejected)
    }

    @Test
    fun gotoLoginPageOpensTheLoginScreenAndResolvesItsStatus() {
        register(UserService::class) { JISUserService() }
        AppConfig.initialization = Initialization("1.0.0", jisLoginUrl = server.url + "login.html")
        val answer = TestPromise()
        TBMUserModule(context).gotoLoginPage(answer.promise)
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(JISWebLoginActivity::class.java.name, login.intent.component!!.className)
        assertEquals(100, login.requestCode)
        sendEvent(LoginStatusHolder(2)) // what the RN page posts for RESULT_CANCELED
        assertEquals("2", answer.await().value)
    }

    @Test
    fun personalCenterAndOpenWebviewOpenTheWebContainer() {
        register(WebViewLauncher::class) { JSSDKWebViewService() }
        AppConfig.initialization = Initialization("1.0.0", jisUserCenterUrl = "http://sso/center")
        val opened = TestPromise()
        TBMUserModule(context).gotoPersonalCenterPage(opened.promise)
        assertTrue(opened.settled)
        val center = shadowOf(activity).nextStartedActivity
        assertEquals(JSSDKWebViewActivity::class.java.name, center.component!!.className)
        assertEquals("http://sso/center", center.getStringExtra("url"))

        val answer = TestPromise()
        val params = JavaOnlyMap.of("title", "办事", "showNavBar", false)
        TBMWebViewModule(context).openWebview(JavaOnlyMap.of("url", "http://h5/a", "params", params), answer.promise)
        val page = shadowOf(activity).nextStartedActivity
        assertEquals("http://h5/a", page.getStringExtra("url"))
        assertEquals("1", page.getStringExtra("topType")) // no nav bar
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(answer.settled)
        sendEvent(ActivityDestroyedEvent()) // the container closed
        assertTrue(answer.await().settled)
    }
}
