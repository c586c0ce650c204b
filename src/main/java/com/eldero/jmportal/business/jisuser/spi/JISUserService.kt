/*
 * Implements the UserService login contract for the JIS portal, keeping all login state in
 * UserInfoStore as three fields: the raw H5 login data, the user type and the user-details JSON.
 * saveUserInfo stores the H5 data and type, then requestUserDetail fetches details on the IO
 * dispatcher and stores them. The email, phone, token and UUID getters parse those stored details
 * with Gson. requestRefreshToken writes new tokens into the stored H5 data and fetches details
 * again, clearing state and sending LoginEvent when that fails or the server answers "100003".
 * logout clears the three fields and reports the logout to analytics.
 */
package com.eldero.jmportal.business.jisuser.spi

import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast
import app.auth.RefreshTokenRequest
import app.auth.UserInfoRequest
import app.auth.UserTicketRequest
import auth.request
import app.bridge.AnalyticsSdk
import app.bridge.UserService
import login.LoginModules
import app.prefs2.AppConfig
import app.util3.AppUtils
import com.google.gson.Gson
import com.eldero.android.app.router.api.anno.ServiceAnno
import com.eldero.android.platform.eventbus.sendEvent
import com.eldero.android.platform.network.utils.withIO
import com.eldero.jmportal.business.jisuser.data.model.JISUserData
import com.eldero.jmportal.business.jisuser.data.model.JISUserInfoResponse
import com.eldero.jmportal.business.jisuser.ui.JISReactLoginActivity
import com.eldero.jmportal.business.jisuser.ui.JISWebLoginActivity
import holder.LoginEvent
import org.json.JSONException
import org.json.JSONObject
import user.info.UserInfoStore

/**
 * 登录相关功能；给JIS门户使用
 */
@ServiceAnno(UserService::class)
class JISUserService : UserService {
    /**
     * May be null; every use goes through ?., so without it login and logout simply go untracked.
     */
    private val umengService: AnalyticsSdk? by lazy { LoginModules.umengService }

    /**
     * 获取登录页的Intent
     * @return 可能为空，表示未设置登录页
     */
    override fun getLoginIntent(context: Context): Intent? {
        // A non-empty web login URL wins over the React component name; if both are empty, no
        // login page exists and null is returned.
        return when {
            AppConfig.initialization.jisLoginUrl.isNotEmpty() -> JISWebLoginActivity.newInstance(
                context, AppConfig.initialization.jisLoginUrl
            )

            AppConfig.initialization.jisLoginComponentName.isNotEmpty() -> JISReactLoginActivity.newInstance(
                context, AppConfig.initialization.jisLoginComponentName
            )

            else -> null
        }
    }

    /**
     * 获取已登录的用户邮箱
     */
    override val userEmail: String? get() {
        return UserInfoStore.userDetails?.let {
            // The details JSON is parsed again on every read; the result is null when no details
            // are stored or a field is absent.
            Gson().fromJson(it, JISUserData::class.java)?.jisUser?.email
        }
    }

    /**
     * 获取登录用户的信息，如果没有登录，返回null
     * @return 用户信息，H5返回的数据
     */
    override val userInfoFromH5: String? get() {
        return UserInfoStore.userInfoFromH5
    }

    /**
     * 获取已登录的用户手机号
     */
    override val userPhone: String? get() {
        return UserInfoStore.userDetails?.let {
            Gson().fromJson(it, JISUserData::class.java)?.jisUser?.mobile
        }
    }

    /**
     * 获取已登录用户的令牌
     */
    override val userToken: String? get() {
        return UserInfoStore.userDetails?.let {
            Gson().fromJson(it, JISUserData::class.java)?.token
        }
    }

    /**
     * 获取登录用户的类型，如果没有登录，返回1
     */
    override val userType: Int get() {
        // Defaults to 1, the same fallback saveUserInfo uses when "usertype" cannot be read.
        return UserInfoStore.userType ?: 1
    }

    /**
     * 退出登录
     */
    override fun logout() {
        // Clearing all three fields makes the getters above return null and userType return 1.
        UserInfoStore.userInfoFromH5 = null
        UserInfoStore.userType = null
        UserInfoStore.userDetails = null
        umengService?.umengLogout()
    }

    override suspend fun requestRefreshToken() {
        // 用户信息
        val da = userInfoFromH5 ?: return
        val result = withIO {
            request(RefreshTokenRequest(da))
        } ?: return

        when (result.retcode) {
            "000000" -> {
                // 获取到新的Token信息
                result.data?.let {
                    // 刷新本地存储的Token信息
                    val jo = JSONObject(it)
                    val localData = JSONObject(da)
                    // Only the two token keys are overwritten and other H5 fields are kept; the
                    // response key "refreshToken" is stored as "refreshtoken", and a missing key
                    // becomes "".
                    localData.put("token", jo.optString("token", ""))
                    localData.put("refreshtoken", jo.optString("refreshToken", ""))
                    Log.i("JISUserService", "RefreshToken: updated")
                    UserInfoStore.userInfoFromH5 = localData.toString()
                    // New tokens with no fetchable details are treated as a lost session.
                    if (!requestUserDetail(localData.toString(), UserInfoStore.userType ?: 1)) {
                        logout()
                        sendEvent(LoginEvent)
                    }
                }
            }
            "100003" -> {
                logout()
                sendEvent(LoginEvent)
            }
            else -> {
                // 其它报错信息
                Toast.makeText(AppUtils.app, result.msg, Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * 登录：存储信息，并获取详细用户信息
     * @param data 用户信息，H5返回的数据
     * @param userType 用户类型
     * @return 获取详细信息是否成功
     */
    override suspend fun requestUserDetail(data: String, userType: Int): Boolean {
        val result = withIO {
            request(UserInfoRequest(data, userType))
        } ?: return false
        // Details are stored only after a non-null response, so a failed call keeps the previous
        // details.
        UserInfoStore.userDetails = result
        Log.i("JISUserService", "requestUserDetail: success")
        // 统计登录
        umengService?.umengLogin(getUserUUid())
        return true
    }

    /**
     * 保存数据，并获取详细用户信息
     * @param data 用户信息，H5返回的数据
     * @return 获取详细信息是否成功
     */
    override suspend fun saveUserInfo(data: String): Boolean {
        val userType = try {
            // Falls back to 1 when "usertype" is absent, or when data is not valid JSON and
            // JSONException is caught.
            JSONObject(data).optInt("usertype", 1)
        } catch (e: JSONException) {
            e.printStackTrace()
            1
        }
        // Stored before the detail request and not rolled back if it returns false.
        UserInfoStore.userInfoFromH5 = data
        UserInfoStore.userType = userType
        return requestUserDetail(data, userType)
    }

    /**
     * 获取登录用户的详细信息，如果没有登录，返回null
     */
    override val userDetails: String? get() {
        return UserInfoStore.userDetails
    }

    /**
     * 获取用户票据
     * @param data 用户信息
     */
    override suspend fun requestUserTicket(data: String): Any? {
        // Returns the raw request result, which may be null.
        return withIO {
            request(UserTicketRequest(data))
        }
    }

    /**
     * 获取已登录的用户UUID
     */
    fun getUserUUid(): String? {
        return UserInfoStore.userDetails?.let {
            Gson().fromJson(it, JISUserData::class.java)?.jisUser?.uuid
        }
    }
}
