package com.eldero.jmportal.business.jisuser

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.webkit.WebView
import app.bridge.UserService
import app.prefs2.AppConfig
import app.util3.AppUtils
import com.eldero.android.platform.network.GNetConfig
import com.eldero.jmportal.base.base.BaseReactFragment
import com.eldero.jmportal.base.config.Initialization
import com.eldero.jmportal.business.jisuser.spi.JISUserService
import com.eldero.jmportal.business.jisuser.ui.JISReactLoginActivity
import com.eldero.jmportal.business.jisuser.ui.JISWebLoginActivity
import com.eldero.jmportal.business.jssdk.CordovaPluginHost
import com.eldero.jmportal.business.jssdk.login.LoginPlugin
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultReactNativeHost
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.apache.cordova.CallbackContext
import org.apache.cordova.PluginResult
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StandInServer
import testsupport.runMainLooperUntil
import user.info.UserInfoStore
import java.io.File
import java.net.URL
import testsupport.register

/** An application that hosts React Native as the app does (only what a ReactFragment's onCreate reads). */
class ReactHostApp : Application(), ReactApplication {
    override val reactNativeHost: ReactNativeHost = object : DefaultReactNativeHost(this) {
        override fun getPackages(): List<ReactPackage> = emptyList()
        override fun getUseDeveloperSupport() = false
    }
}

/**
 * The login screens. Robolectric's WebView runs no page, so the test plays the engine for the web
 * login page the stand-in back end serves at /jis/login: it fetches it, reports it finished, and
 * sends the cordova.exec call of the page's sign-in button through the screen's own PluginManager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReactHostApp::class)
class LoginScreensTest {
    private val user = """{"token":"h5-token","refreshtoken":"h5-refresh","usertype":1}"""
    private val server = StandInServer(File("stubs/server/data")).start().also { GNetConfig.init(it.url) }
    private val service = JISUserService()

    init {
        val app = RuntimeEnvironment.getApplication()
        AppUtils.app = app
        MMKV.initialize(app)
        register(UserService::class) { service }
        service.logout()
        AppConfig.initialization = Initialization("1.0.0", appendUserAgent = "jmportal", jisLoginUrl = server.url + "jis/login")
    }

    @After
    fun tearDown() { runCatching { server.stop() } }

    private fun webLogin() = Robolectric.buildActivity(JISWebLoginActivity::class.java,
        service.getLoginIntent(RuntimeEnvironment.getApplication())).setup().get()

    private fun page(activity: Activity, title: String?) = object : WebView(activity) {
        override fun getTitle() = title
    }

    @Test
    fun theWebLoginPageSignsTheUserInAndTheScreenClosesWithOk() {
        val screen = webLogin()
        val url = shadowOf(screen.binding.webView).lastLoadedUrl
        assertEquals(server.url + "jis/login", url)
        val html = URL(url).readText()
        shadowOf(screen.binding.webView).webViewClient.onPageFinished(page(screen, Regex("<title>(.*)</title>").find(html)!!.groupValues[1]), url)
        assertEquals("统一身份认证", screen.binding.webviewTitle.text.toString())

        // 登录: cordova.exec(alert, alert, "<feature>", "<action>", [this.dataset.user])
        val (pageUser, feature, action) = Regex("data-user='([^']*)'\\s*onclick='cordova.exec\\(\\w+, \\w+, \"(\\w+)\", \"(\\w+)\"").find(html)!!.destructured
        JISWebLoginActivity.getAppView(screen)!!.pluginManager.exec(feature, action, "cb1", JSONArray(listOf(pageUser)).toString())
        runMainLooperUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(pageUser, UserInfoStore.userInfoFromH5)
        assertEquals(pageUser, CordovaPluginHost().exec("LoginPlugin", "getUserInfo")!!.strMessage)
    }

    @Test
    fun topBarRefreshesAndClosesAndAFailedLoadShowsTheErrorPanelUntilRefresh() {
        val screen = webLogin()
        val webView = screen.binding.webView
        webView.loadUrl("about:blank")
        screen.binding.topRefreshIv.performClick()
        assertEquals(server.url + "jis/login", shadowOf(webView).lastLoadedUrl)

        server.stop()
        val client = shadowOf(webView).webViewClient
        client.onReceivedError(page(screen, null), -2, "net::ERR_CONNECTION_REFUSED", server.url + "jis/login")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the clicks' 500 ms throttle
        client.onPageFinished(page(screen, null), server.url + "jis/login")
        assertEquals(View.VISIBLE, screen.binding.errorRl.visibility)
        screen.binding.topRefreshIv.performClick() // the page loads again: shown, the panel gone
        client.onPageFinished(page(screen, null), server.url + "jis/login")
        assertEquals(View.VISIBLE, webView.visibility)
        assertEquals(View.GONE, screen.binding.errorRl.visibility)

        screen.binding.topBackIv.performClick() // no page history: back closes the screen
        assertTrue(screen.isFinishing)
    }

    @Test
    fun loginAppOpensTheLoginScreenAndAnswersNotSignedInOrTheTicket() {
        val host = webLogin() // any Cordova screen whose page calls loginApp
        val plugins = JISWebLoginActivity.getAppView(host)!!.pluginManager
        val answers = mutableListOf<String>()
        fun loginApp(): Intent {
            plugins.exec("LoginPlugin", "loginApp", "cb", "[]")
            (plugins.getPlugin("LoginPlugin") as LoginPlugin).callbackContext = object : CallbackContext("cb", null) {
                override fun sendPluginResult(result: PluginResult) { answers += result.strMessage }
            }
            return shadowOf(host).nextStartedActivityForResult.intent
        }
        val login = loginApp()
        assertEquals(JISWebLoginActivity::class.java.name, login.component!!.className)
        shadowOf(host).receiveResult(login, Activity.RESULT_CANCELED, null)
        assertEquals(listOf("未登录"), answers)

        host.getSharedPreferences("jssdk_sp", 0).edit().putBoolean("agreeAppAuth", true).commit()
        shadowOf(host).receiveResult(loginApp().also { runBlocking { service.saveUserInfo(user) } }, Activity.RESULT_OK, null)
        runMainLooperUntil { answers.size == 2 }
        assertEquals("ST-0001-jis", answers[1])
        assertEquals("已登录", CordovaPluginHost().exec("LoginPlugin", "loginApp")!!.strMessage)
    }

    @Test
    fun updateUserInfoFetchesTheDetailsAgainOnlyForASignedInUser() {
        val host = CordovaPluginHost()
        assertEquals("暂无用户登录信息", host.exec("LoginPlugin", "updateUserInfo")!!.strMessage)
        runBlocking { service.saveUserInfo(user) }
        assertEquals("更新用户信息成功", host.await("LoginPlugin", "updateUserInfo")!!.strMessage)
    }

    @Test
    @Config(shadows = [ShadowFeatureFlagsInterop::class], instrumentedPackages = ["com.facebook.react.internal.featureflags"])
    fun theRnLoginScreenHostsTheLoginComponent() {
        AppConfig.initialization = Initialization("1.0.0", jisLoginComponentName = "Login")
        val intent = service.getLoginIntent(RuntimeEnvironment.getApplication())!!
        // created only: a started ReactFragment would load the RN bundle, which needs RN's native runtime
        val screen = Robolectric.buildActivity(JISReactLoginActivity::class.java, intent).create().get()
        screen.supportFragmentManager.executePendingTransactions()
        val fragment = screen.supportFragmentManager.findFragmentByTag("Login") as BaseReactFragment
        assertEquals(com.eldero.jmportal.business.jisuser.R.id.fl_container_page, fragment.id)
        val args = fragment.requireArguments()
        assertEquals("Login", args.getString("arg_component_name"))
        assertTrue(args.getBundle("arg_launch_options")!!.containsKey("statusBarHeight"))
    }
}
