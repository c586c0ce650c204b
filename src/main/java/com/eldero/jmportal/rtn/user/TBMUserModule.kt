package com.eldero.jmportal.rtn.user

import android.content.Context
import android.util.Log
import app.services.ServiceProvider
import app.bridge.UserService
import app.bridge.WebViewLauncher
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.eldero.android.platform.eventbus.internal.EventBusScope
import com.eldero.android.platform.eventbus.sendEvent
import com.eldero.android.platform.network.utils.scopeNet
import holder.LoginEvent
import events.LogoutEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.prefs2.AppConfig
import web.openWebView

class TBMUserModule(val reactContext: ReactApplicationContext) : NativeUserSpec(reactContext) {

    private val webViewSpi: WebViewLauncher? by lazy {
        ServiceProvider.getCacheSecondaryProvider()
    }

    val jisUserService: UserService? by lazy {
        ServiceProvider.getAccountSecondaryProvider()
    }

    /**
     * Kept so invalidate can cancel the pending login-result collector.
     */
    var job: Job? = null

    override fun getName(): String = NAME

    override fun gotoLoginPage(promise: Promise?) {

        val loginBlock = GotoLoginCoroutine(this, promise)
        val tags = arrayOf<String>()
        // Wait for the login result event before opening the login page
        job = EventBusScope().launch {
            LoginEventCollector(tags, loginBlock)()
        }

        // With no current Activity the collector is still launched, but no login page opens.
        reactContext.currentActivity?.let {
            val intent = jisUserService?.getLoginIntent(it)
            it.startActivityForResult(intent, 100)
        }
    }

    override fun userLoginSuccess(userInfo: String?, promise: Promise?) {
        userInfo?.let {
            scopeNet {
                val userInfoFromH5 = jisUserService?.userInfoFromH5
                val jsonObject = JSONObject(it)
                // If userInfoFromH5 is null, put removes the key instead of storing a null.
                jsonObject.put("h5Base64UserInfo", userInfoFromH5)
                val newUserInfo = jsonObject.toString()
                jisUserService?.saveUserDetails(jsonObject.toString())
                promise?.resolve(newUserInfo)

                // LoginEvent is sent only after the details are saved and the promise is resolved,
                // so listeners read the new details.
                sendEvent(LoginEvent())
            }
        }
    }

    override fun userInfoUpdate(promise: Promise?) {
        jisUserService?.userInfoFromH5?.let {
            val userInfoUpdater = UserInfoUpdater(jisUserService, it) { promise?.resolve(it) }
            scopeNet {
                userInfoUpdater()
            }?.let {
                return
            }
        }
        promise?.reject("暂无用户登录信息")
    }

    override fun logout(promise: Promise?) {
        // Logout runs only when H5 user info exists; otherwise the promise is rejected.
        jisUserService?.userInfoFromH5?.let {
            // The agreeAppAuth flag is cleared together with the session. Without a current
            // Activity this step is skipped and logout still proceeds.
            reactContext.currentActivity?.getSharedPreferences("jssdk_sp", Context.MODE_PRIVATE)
                ?.edit()
                ?.remove("agreeAppAuth")
                ?.apply()

            jisUserService?.logout()
            sendEvent(LogoutEvent)
            promise?.resolve("注销成功")
            return
        }
        promise?.reject("暂无用户登录信息")
    }

    override fun getUserInfo(promise: Promise?) {
        AppConfig.isSimpleVersion()
        Log.i("RTNBridge", "getUserInfo: ")
        // Resolves an empty string when no details are stored or no service is available.
        promise?.resolve(jisUserService?.userDetails ?: "")
    }

    override fun getTicket(promise: Promise?) {
        Log.i("RTNBridge", "getTicket: ")

        scopeNet { TicketRequest(this@TBMUserModule, promise)() }
    }

    override fun gotoPersonalCenterPage(promise: Promise?) {
        this.reactContext.currentActivity?.let { ctx ->
            webViewSpi?.run {
                openWebView(this, ctx, AppConfig.initialization.jisUserCenterUrl)
            }
        }
    }

    override fun invalidate() {
        super.invalidate()
        Log.i("RTNBridge", "user invalidate: ")

        // Stops the login-result collector when the module is torn down.
        job?.cancel()
    }

    override fun initialize() {
        super.initialize()
        Log.i("RTNBridge", "user initialize: ")
    }

    companion object {
        const val NAME = "DHRTNUser"
    }
}
