/*
 * Handles the React Native user calls: login, login success, profile refresh, logout, user
 * details, ticket and personal center. For login, an event-bus listener is launched and kept in
 * job before the login activity starts with request code 100, and invalidate cancels that job.
 * Saving, refreshing and ticket fetching run helper blocks (UserInfoSaver, UserInfoUpdater,
 * TicketRequest) inside scopeNet, which also receive the promise. The services are resolved from
 * ServiceProvider on first access.
 */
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
import events.LogoutEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.prefs2.AppConfig
import app.util3.AppUtils.openWebView
import user.EventBusListener
import user.TicketRequest
import user.UserInfoSaver
import user.UserInfoUpdater

class TBMUserModule(val reactContext: ReactApplicationContext) : NativeUserSpec(reactContext) {

    private val webViewSpi: WebViewLauncher? by lazy {
        ServiceProvider.getCacheSecondaryProvider()
    }

    val jisUserService: UserService? by lazy {
        ServiceProvider.getAccountSecondaryProvider()
    }

    /**
     * Each gotoLoginPage call replaces this reference, and invalidate cancels whichever job it
     * holds at that moment.
     */
    var job: Job? = null

    override fun getName(): String = NAME

    override fun gotoLoginPage(promise: Promise?) {

        // This method never settles the promise itself; only loginBlock, run by the listener,
        // receives it.
        val loginBlock = GotoLoginCoroutine(this, promise)
        val tags = arrayOf<String>()
        // Wait for the login result event before opening the login page
        job = EventBusScope().launch {
            EventBusListener(tags, loginBlock)(this)
        }

        // With no activity or no login intent, no page opens, but the listener launched above
        // keeps running.
        reactContext.currentActivity?.let {
            val intent = jisUserService?.getLoginIntent(it)
            if (intent != null) it.startActivityForResult(intent, 100)
        }
    }

    override fun userLoginSuccess(userInfo: String?, promise: Promise?) {
        // user/UserInfoSaver is this method's body: save, LoginEvent, answer, close the login screen.
        userInfo?.let {
            scopeNet(block = UserInfoSaver(jisUserService, it, { reactContext.currentActivity }, { promise?.resolve(it) }))
        }
    }

    override fun userInfoUpdate(promise: Promise?) {
        jisUserService?.userInfoFromH5?.let {
            val userInfoUpdater = UserInfoUpdater(jisUserService, it) { promise?.resolve(it) }
            // A non-null result from scopeNet returns early. The rejection below therefore happens
            // only when there is no H5 user info or scopeNet yields null.
            scopeNet {
                userInfoUpdater(this)
            }?.let {
                return
            }
        }
        promise?.reject("暂无用户登录信息")
    }

    override fun logout(promise: Promise?) {
        jisUserService?.userInfoFromH5?.let {
            // The "agreeAppAuth" entry is removed from "jssdk_sp" only when an activity exists.
            // The service logout and the LogoutEvent still happen without one.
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
        Log.i("RTNBridge", "getUserInfo: ")
        // Resolves with "" when the service or its details are null, so this call never rejects.
        promise?.resolve(jisUserService?.userDetails ?: "")
    }

    override fun getTicket(promise: Promise?) {
        Log.i("RTNBridge", "getTicket: ")

        // TicketRequest gets this module and the promise, and runs inside scopeNet.
        scopeNet(block = TicketRequest(this, promise))
    }

    override fun gotoPersonalCenterPage(promise: Promise?) {
        // The promise resolves with null whether or not a page was opened.
        this.reactContext.currentActivity?.let { ctx ->
            webViewSpi?.run {
                openWebView(this, ctx, AppConfig.initialization.jisUserCenterUrl)
            }
        }
        promise?.resolve(null)
    }

    override fun invalidate() {
        super.invalidate()
        Log.i("RTNBridge", "user invalidate: ")

        // Cancels the pending login listener when the module is torn down.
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
