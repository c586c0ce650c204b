/*
 * Bridges the H5 page to the app's user service for login, user info, logout and ticket requests.
 * execute stores the latest callback context in a field, so later results are answered through it:
 * the login screen's result arrives in onActivityResult, and other results come from scopeNet
 * work. Ticket requests pass a consent gate: the agreeAppAuth flag in the jssdk_sp preferences
 * remembers consent, logout clears it, and without it the agreement dialog is shown first.
 * Services come lazily from LoginModules providers and may be null, in which case several actions
 * reply with a text instead.
 */
package com.eldero.jmportal.business.jssdk.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import app.bridge.AgreementService2
import app.bridge.UserService
import com.eldero.android.platform.eventbus.sendEvent
import com.eldero.android.platform.network.utils.scopeNet
import holder.LoginEvent
import login.LoginModules
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray
import user.UserInfoSaver
import user.UserInfoUpdater

/**
 *  description :当前是用户的登录退出等等的service
 */
class LoginPlugin : CordovaPlugin() {

    /**
     * This field is overwritten on every execute, so a later call redirects replies still pending
     * for an earlier one.
     */
    var callbackContext: CallbackContext? = null

    //用户管理的service
    private val userSessionLazy: Lazy<UserService?> = lazy(LoginModules.userServiceProvider)
    //隐私协议的弹窗service
    private val authDialogLazy: Lazy<AgreementService2?> = lazy(LoginModules.agreementServiceProvider)

    fun fetchTicket(){
        getUserSession()?.userInfoFromH5?.let { jsonObject ->
            val sp = cordova.activity.getSharedPreferences("jssdk_sp", Context.MODE_PRIVATE)
            // Only user type 1 fetches a ticket; other users get their H5 data back.
            val userAuthoritySure: (Boolean) -> Unit = { granted ->
                val user = getUserSession()
                if (!granted) callbackContext?.error("用户拒绝授权")
                else if (user != null && user.userType == 1) scopeNet { callbackContext?.success(user.requestUserTicket(jsonObject) as String?) }
                else callbackContext?.success(jsonObject)
            }
            if(sp.getBoolean("agreeAppAuth", false)){
                userAuthoritySure.invoke(true)
            }else{
                // The user's choice is saved before continuing. If the agreement service is
                // missing or the call yields null, it counts as a refusal.
                val showAuthDialog = authDialogLazy.value
                    ?.showAgreementForAuthorization(cordova.activity, "提示", "同意授权", "拒绝授权",
                        { granted -> sp.edit().putBoolean("agreeAppAuth", granted).apply(); userAuthoritySure(granted) })
                showAuthDialog ?: userAuthoritySure.invoke(false)
            }
            // Returns from fetchTicket, so the run block below answers only when there is no H5
            // user info.
            return
        }?: run {callbackContext?.success("未登录")}
    }

    override fun execute(
        action: String?,
        args: JSONArray?,
        callbackContext: CallbackContext?
    ): Boolean {
        this.callbackContext = callbackContext
        when (action) {
            "loginApp" -> {
                // If the user is already logged in, this replies at once. Otherwise the login
                // screen is started with request code 100 and answered in onActivityResult, and
                // nothing is sent if no login intent exists.
                getUserSession()?.userInfoFromH5?.let { callbackContext?.success("已登录") }
                    ?: getUserSession()?.getLoginIntent(cordova.activity)?.apply {
                        cordova.startActivityForResult(this@LoginPlugin, this, 100)
                    }
            }
            "getUserInfo" -> {
                getUserSession()?.userInfoFromH5?.let { callbackContext?.success(it) }
                    ?: callbackContext?.success("未登录")
            }
            "userLoginSuc" -> {
                args?.getString(0)?.let { scopeNet(block = UserInfoSaver(getUserSession(), it, { cordova.activity }, { callbackContext?.success(it) })) }
            }
            "updateUserInfo" -> {
                getUserSession()?.userInfoFromH5?.let { scopeNet(block = UserInfoUpdater(getUserSession(), it) { callbackContext?.success(it) }) }
                    ?: callbackContext?.success("暂无用户登录信息")
            }
            "logout" -> {
                getUserSession()?.userInfoFromH5.takeIf { jsonObject -> jsonObject != null }?.let {
                    // Clearing the consent flag makes the next ticket request show the agreement
                    // dialog again.
                    cordova.activity.getSharedPreferences("jssdk_sp", Context.MODE_PRIVATE).edit().remove("agreeAppAuth").apply()
                    getUserSession()?.logout()
                    sendEvent(LoginEvent)
                    callbackContext?.success("注销成功")
                } ?: callbackContext?.success("暂无用户登录信息")
            }
            "getTicket" -> {
                fetchTicket()
            }
            else -> return super.execute(action, args, callbackContext)
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        Log.i("fhj", "onActivityResult: requestCode:$requestCode, resultCode:$resultCode")
        when (requestCode) {
            // Matches the request code used by loginApp. Result codes other than OK and CANCELED
            // leave the page without a reply.
            100 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        fetchTicket()
                    }
                    Activity.RESULT_CANCELED -> {
                        callbackContext?.success("未登录")
                    }
                }
            }
        }
    }

    fun getUserSession(): UserService? = userSessionLazy.value
}
