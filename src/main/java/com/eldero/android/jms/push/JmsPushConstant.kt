/*
 * Gathers the string keys the push SDK shares. Some are keys in a notification's payload that
 * decide what a click does. Others are manifest meta-data names that switch each vendor channel on
 * and give its credentials. The rest are fully qualified controller class names, kept as strings
 * rather than class references.
 */
package com.eldero.android.jms.push

/**
 * Every member is a compile-time const, so its value is inlined where it is used, and callers in
 * other modules must be rebuilt after any value changes.
 */
object JmsPushConstant {

    /**
     * 消息处理的key
     */
    const val KEY_CLICK_ACTION: String = "clickAction"

    /**
     * 打开activity的页面的key
     */
    const val KEY_OPEN_ACTIVITY_PATH: String = "clientPage"

    /**
     * 打开activity时页面参数的key
     */
    const val KEY_OPEN_ACTIVITY_PARAMS: String = "clientPageParams"

    /**
     * 打开网页时的url
     */
    const val KEY_OPEN_WEB_URL: String = "webUrl"

    /**
     * 是否注册推送
     */
    const val META_DATA_KEY_REGISTER_HANWEBAPP: String = "com.eldero.app.register"

    /**
     * 往联机APP上报token时所需的AppId
     */
    const val META_DATA_REPORT_TOKEN_APP_ID: String = "REPORT_TOKEN_APP_ID"

    /**
     * 推送联机url
     */
    const val META_DATA_KEY_JMS_WS_URL: String = "JMS_WS_URL"

    /**
     * 小米APP_ID
     */
    const val META_DATA_KEY_XIAOMI_APP_ID: String = "com.xiaomi.push.app_id"

    /**
     * 小米API_KEY
     */
    const val META_DATA_KEY_XIAOMI_API_KEY: String = "com.xiaomi.push.api_key"

    /**
     * 华为注册标记
     */
    const val META_DATA_KEY_REGISTER_HUAWEI: String = "com.huawei.hms.push.register"

    /**
     * 华为APP_ID配置
     */
    const val META_DATA_KEY_HMS_APP_ID: String = "com.huawei.hms.client.appid"

    /**
     * oppo注册标记
     */
    const val META_DATA_KEY_REGISTER_OPPO: String = "com.oppo.push.register"

    /**
     * OPPO APP_KEY
     */
    const val META_DATA_KEY_OPPO_APP_KEY: String = "com.oppo.push.app_key"

    /**
     * OPPO APP_SECRET
     */
    const val META_DATA_KEY_OPPO_APP_SECRET: String = "com.oppo.push.app_secret"

    /**
     * vivo注册标记
     */
    const val META_DATA_KEY_REGISTER_VIVO: String = "com.vivo.push.register"

    /**
     * vivo APP_ID
     */
    const val META_DATA_KEY_VIVO_APP_ID: String = "com.vivo.push.app_id"
    /**
     * Meta-data name of the vivo API key, read together with the vivo app id above it.
     */
    const val META_DATA_KEY_VIVO_API_KEY: String = "com.vivo.push.api_key"

    /**
     * 魅族注册标记
     */
    const val META_DATA_KEY_REGISTER_MEIZU: String = "com.meizu.push.register"
    /**
     * Meta-data names of the Meizu credentials, paired with the Meizu register flag above.
     */
    const val META_DATA_KEY_MEIZU_APP_ID: String = "com.meizu.push.app_id"
    /**
     * Meizu app key name; it sits under the same com.meizu.push prefix as the app id.
     */
    const val META_DATA_KEY_MEIZU_APP_KEY: String = "com.meizu.push.app_key"

    /**
     * Controller class name for the hanwebapp channel, the counterpart of
     * META_DATA_KEY_REGISTER_HANWEBAPP. Its package path differs from the vendor controllers
     * below, so a rename must update this string by hand.
     */
    const val PKG_HANWEBAPP_CONTROLLER: String = "com.eldero.android.jms.hanwebapp.ElderoAppController"

    /**
     * 华为相关控制器
     */
    const val PKG_HUAWEI_CONTROLLER: String = "com.eldero.android.jms.huawei.HuaWeiController"

    /**
     * oppo相关控制器
     */
    const val PKG_OPPO_CONTROLLER: String = "com.eldero.android.jms.oppo.OppoController"

    /**
     * vivo相关控制器
     */
    const val PKG_VIVO_CONTROLLER: String = "com.eldero.android.jms.vivo.VivoController"

    /**
     * 小米相关控制器
     */
    const val PKG_XIAOMI_CONTROLLER: String = "app.push.XiaomiPushController"

    /**
     * 魅族相关控制器
     */
    const val PKG_MEIZU_CONTROLLER: String = "com.eldero.android.jms.meizu.MeiZuController"

    /**
     * 平台apk地址
     */
    const val META_DATA_KEY_BASE_URL: String = "BASE_URL"
}
