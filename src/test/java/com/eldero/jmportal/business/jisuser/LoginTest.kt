package com.eldero.jmportal.business.jisuser

import android.content.Context
import app.bridge.AgreementService2
import app.prefs2.AppConfig
import com.eldero.jmportal.base.config.Initialization
import app.bridge.UserService
import com.eldero.android.platform.network.GNetConfig
import com.eldero.jmportal.business.jisuser.spi.JISUserService
import com.eldero.jmportal.business.jisuser.ui.JISReactLoginActivity
import com.eldero.jmportal.business.jssdk.CordovaPluginHost
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import user.info.UserInfoStore
import java.io.File
import testsupport.register

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginTest {
    // the kpgsjis answers of stubs/server/data, in a copy whose refreshToken answer each case rewrites
    private val data = File("target/tmp/login-data").apply {
        deleteRecursively(); File("stubs/server/data").copyRecursively(this)
    }
    private val server = StandInServer(data).start().also { GNetConfig.init(it.url) }
    private val host = CordovaPluginHost()
    private val service = JISUserService()
    private val h5 = """{"token":"h5-token","refreshtoken":"h5-refresh","usertype":1}"""
    private var consentAsked = 0

    init {
        register(UserService::class) { service }
        register(AgreementService2::class) {
            object : AgreementService2 {
                override suspend fun initAgreement(context: Context, isAgreeListener: (Boolean) -> Unit) = Unit
                override fun isAgreeTheUserAgreement() = true
                override fun openAgreementActivity(context: Context, isUserAgreement: Boolean) = Unit
                override fun showAgreementForAuthorization(context: Context, title: String, positiveText: String,
                                                           negativeText: String, isAgreeListener: (Boolean) -> Unit) {
                    consentAsked++
                    isAgreeListener(true)
                }
            }
        }
        service.logout()
        prefs().edit().clear().commit()
    }


    private fun prefs() = host.activity.getSharedPreferences("jssdk_sp", Context.MODE_PRIVATE)

    private fun refreshAnswers(retcode: String, msg: String = "", tokenData: String = "") {
        val answer = JSONObject().put("retcode", retcode).put("msg", msg).put("data", tokenData)
        File(data, "kpgsjis/refreshToken.json").writeText(answer.toString())
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun refreshTokenUpdatesTokensSignsOutOrToastsByRetcode() {
        runBlocking { service.saveUserInfo(h5) }
        refreshAnswers("000000", tokenData = """{"token":"t2","refreshToken":"r2"}""")
        runBlocking { service.requestRefreshToken() }
        val stored = JSONObject(UserInfoStore.userInfoFromH5!!)
        assertEquals("t2", stored.getString("token"))
        assertEquals("r2", stored.getString("refreshtoken"))
        assertEquals("jis-token", service.userToken)

        refreshAnswers("500001", msg = "服务繁忙")
        runBlocking { service.requestRefreshToken() }
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast())
        assertEquals(stored.toString(), UserInfoStore.userInfoFromH5)

        refreshAnswers("100003", msg = "登录已失效")
        runBlocking { service.requestRefreshToken() }
        assertNull(UserInfoStore.userInfoFromH5)
        assertNull(service.userDetails)
    }

    @Test
    fun loginIntentOpensTheWebScreenForAUrlElseTheRnScreen() {
        AppConfig.initialization = Initialization("1.0.0", jisLoginUrl = "http://sso/login", jisLoginComponentName = "Login")
        val web = service.getLoginIntent(host.activity)!!
        assertEquals("com.eldero.jmportal.business.jisuser.ui.JISWebLoginActivity", web.component!!.className)
        assertEquals("http://sso/login", web.getStringExtra("url"))
        AppConfig.initialization = Initialization("1.0.0", jisLoginComponentName = "Login")
        val rn = service.getLoginIntent(host.activity)!!
        assertEquals(JISReactLoginActivity::class.java.name, rn.component!!.className)
        assertEquals("Login", rn.getStringExtra("componentName"))
        AppConfig.initialization = Initialization("1.0.0")
        assertNull(service.getLoginIntent(host.activity))
    }

    @Test
    fun userLoginSucSavesTheUserAndGetUserInfoReturnsIt() {
        assertEquals("未登录", host.exec("LoginPlugin", "getUserInfo")!!.strMessage)
        assertEquals("保存用户信息成功", host.await("LoginPlugin", "userLoginSuc", h5)!!.strMessage)
        // the login screen that handed over the data closes with RESULT_OK
        assertTrue(host.activity.isFinishing)
        assertEquals(h5, host.exec("LoginPlugin", "getUserInfo")!!.strMessage)
        assertEquals("zhangsan@example.com", service.userEmail)
        assertEquals("13800000000", service.userPhone)
    }

    @Test
    fun getTicketAsksConsentOnceThenAnswersTheTicket() {
        runBlocking { service.saveUserInfo(h5) }
        assertEquals("ST-0001-jis", host.await("LoginPlugin", "getTicket")!!.strMessage)
        assertTrue(prefs().getBoolean("agreeAppAuth", false))
        assertEquals("ST-0001-jis", host.await("LoginPlugin", "getTicket")!!.strMessage)
        assertEquals(1, consentAsked)
    }

    @Test
    fun logoutClearsTheUserAndTheConsent() {
        runBlocking { service.saveUserInfo(h5) }
        prefs().edit().putBoolean("agreeAppAuth", true).commit()
        assertEquals("注销成功", host.exec("LoginPlugin", "logout")!!.strMessage)
        assertNull(UserInfoStore.userInfoFromH5)
        assertNull(UserInfoStore.userDetails)
        assertFalse(prefs().contains("agreeAppAuth"))
        assertEquals("暂无用户登录信息", host.exec("LoginPlugin", "logout")!!.strMessage)
    }
}
