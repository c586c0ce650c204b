/*
 * Gives the push module one place for its configuration. After init has been called, it reads the
 * app's manifest meta-data and exposes vendor credentials, service URLs and interface ids. It also
 * keeps brand, alias and token values in shared preferences. init must run before any lazy
 * property is first read, because getMetaData reads the lateinit applicationInfo. Each lazy value
 * is computed once and then cached, and each credential throws a RuntimeException on first access
 * when its key is absent. setPushToken stores a vendor's token together with which vendor produced
 * it.
 */
package com.eldero.android.jms.push

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import app.prefs.SharedPrefDelegate
import prefs.SharedPrefs
import com.eldero.android.jms.push.enumclz.PushDevice
import com.eldero.android.jms.push.util.isHuawei
import com.eldero.android.jms.push.util.isMeizu
import com.eldero.android.jms.push.util.isOppo
import com.eldero.android.jms.push.util.isVivo
import com.eldero.android.jms.push.util.isXiaomi

object PushConfig {

    /**
     * Stays empty until init copies the application's package name.
     */
    var PACKAGE_NAME: String = ""

    /**
     * Holds a brand code from 0 to 5 chosen by checkDeviceBrand, persisted with a default of 0.
     */
    var DEVICE_BRAND: Int by SharedPrefDelegate(SharedPrefs.instance, "DEVICE_BRAND", 0)

    /**
     * Stores the PushDevice value of the token source; it is 0 until setPushToken runs.
     */
    var REGISTERED_DEVICE: Int by SharedPrefDelegate(SharedPrefs.instance, "REGISTERED_DEVICE", 0)

    var ALIAS: String by SharedPrefDelegate(SharedPrefs.instance, "alias", "")

    /**
     * Written only through setPushToken, so it changes together with REGISTERED_DEVICE.
     */
    internal var TOKEN: String by SharedPrefDelegate(SharedPrefs.instance, "token", "")

    internal var isLogEnabled = false

    private lateinit var applicationInfo: ApplicationInfo

    private var mApplication: Application? = null

    /**
     * Yields an empty string, rather than throwing, when the key is absent.
     */
    val BASE_URL: String by lazy { getMetaData("BASE_URL") }

    /**
     * toBoolean is true only for "true" in any letter case, so an absent key gives false.
     */
    val REGISTER_HUAWEI: Boolean by lazy { getMetaData("com.huawei.hms.push.register").toBoolean() }
    /**
     * replace strips every "appid=" occurrence, so "appid=abc" becomes "abc", while a bare "abc"
     * is kept unchanged.
     */
    val HMS_APP_ID: String by lazy {
        getMetaData("com.huawei.hms.client.appid").apply {
            if (isEmpty())
                throw RuntimeException("请在 AndroidManifest 中配置 com.huawei.hms.client.appid")

        }.replace("appid=", "")
    }

    val XIAOMI_APP_ID: String by lazy {
        getMetaData("com.xiaomi.push.app_id").apply {
            if (isEmpty())
                throw RuntimeException("请在 AndroidManifest 中配置 com.xiaomi.push.app_id")

        }.replace("appid=", "")
    }
    val XIAOMI_KEY: String by lazy {
        getMetaData("com.xiaomi.push.api_key").apply {
            if (isEmpty())
                throw RuntimeException("请在 AndroidManifest 中配置 com.xiaomi.push.api_key")

        }.replace("apikey=", "")
    }

    val REGISTER_MEIZU: Boolean by lazy { getMetaData("com.meizu.push.register").toBoolean() }
    val MEIZU_APP_ID: String by lazy {
        getMetaData("com.meizu.push.app_id").apply {
            if (isEmpty())
                throw RuntimeException("请在 AndroidManifest 中配置 com.meizu.push.app_id")

        }.replace("appid=", "")
    }
    /**
     * Unlike the app id, this value is returned without any prefix being stripped.
     */
    val MEIZU_APP_KEY: String by lazy {
        getMetaData("com.meizu.push.app_key").apply {
            if (isEmpty())
                throw RuntimeException("请在 AndroidManifest 中配置 com.meizu.push.app_key")

        }
    }

    val REGISTER_OPPO: Boolean by lazy { getMetaData("com.oppo.push.register").toBoolean() }
    val OPPO_APP_KEY: String by lazy {
        getMetaData("com.oppo.push.app_key").apply {
            if (isEmpty())
                throw RuntimeException("请在 AndroidManifest 中配置 com.oppo.push.app_key")
        }
    }
    val OPPO_APP_SECRET: String by lazy {
        getMetaData("com.oppo.push.app_secret").apply {
            if (isEmpty())
                throw RuntimeException("请在 AndroidManifest 中配置 com.oppo.push.app_secret")
        }
    }

    val REGISTER_VIVO: Boolean by lazy { getMetaData("com.vivo.push.register").toBoolean() }
    val VIVO_APP_ID: String by lazy {
        getMetaData("com.vivo.push.app_id").apply {
            if (isEmpty())
                throw RuntimeException("请在 AndroidManifest 中配置 com.vivo.push.app_id")
        }
    }
    val VIVO_API_KEY: String by lazy {
        getMetaData("com.vivo.push.api_key").apply {
            if (isEmpty())
                throw RuntimeException("请在 AndroidManifest 中配置 com.vivo.push.api_key")
        }
    }

    val REGISTER_HANWEBAPP: Boolean by lazy { getMetaData("com.eldero.app.register").toBoolean() }



    val JMS_WS_URL: String by lazy {
        getMetaData("JMS_WS_URL").apply {
            if (isEmpty())
                throw RuntimeException("请在 AndroidManifest 中配置 JMS_WS_URL")
        }
    }
    val JMS_GATEWAY_APP_ID: String by lazy { getMetaData("REPORT_TOKEN_APP_ID") }

    const val FIND_MESSAGE_INTERFACE_ID = "jms-findMessage"

    const val UPDATE_STATE_INTERFACE_ID = "jms-updateTouchState"

    /** 上报 Token 接口ID */
    const val REPORT_TOKEN_INTERFACE_ID = "sendTokenweb"
    val REPORT_TOKEN_APP_ID: String by lazy { getMetaData("REPORT_TOKEN_APP_ID") }

    /** 上报消息点击事件接口ID */
    const val REPORT_MSG_CLICK_INTERFACE_ID = "appcallbackweb"
    val REPORT_MSG_CLICK_APP_ID: String by lazy { getMetaData("REPORT_TOKEN_APP_ID") }

    /** 推送消息接口 */
    const val PUSH_MESSAGE_INTERFACE_ID = "jms-pushWssMessage"

    /**
     * The first matching check wins, so a device matching several brand tests gets the earliest
     * code.
     */
    private fun checkDeviceBrand() {
        DEVICE_BRAND = when {
            isHuawei() -> 1
            isXiaomi() -> 2
            isMeizu() -> 3
            isOppo() -> 4
            isVivo() -> 5
            else -> 0
        }
    }

    /**
     * Throws until init has stored the application.
     */
    @JvmStatic
    fun getApplication(): Application = mApplication
        ?: throw RuntimeException("请先调用 PushConfig.init() 方法")


    /**
     * Non-string meta-data is turned into text, so a boolean entry becomes "true" or "false"
     * before toBoolean parses it.
     */
    private fun getMetaData(key: String): String {
        // metaData is null when the manifest declares no meta-data at all
        return applicationInfo.metaData?.get(key)?.toString().orEmpty()
    }

    @JvmStatic
    fun init(application: Application) {
        mApplication = application
        // Must be assigned before any lazy property is touched; otherwise reading applicationInfo
        // throws because the lateinit is uninitialized.
        applicationInfo = application.packageManager.getApplicationInfo(
            application.packageName,
            PackageManager.GET_META_DATA
        )

        // Re-run on every init, so the persisted brand code is overwritten each time.
        checkDeviceBrand()

        PACKAGE_NAME = application.packageName
    }

    /**
     * Called by vendor integrations with the token they obtained.
     */
    internal fun setPushToken(deviceType: PushDevice,token:String){
        REGISTERED_DEVICE = deviceType.value
        TOKEN = token
    }

}
