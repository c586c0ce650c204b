/*
 * Gives the app one entry point to the push SDK, with one instance per Application created through
 * SingletonHolder. Most methods pass the stored Application and the caller's arguments on to a
 * PushApi. preInit must run first: it loads PushConfig and creates the PushManager behind pushApi,
 * and any other call made before it throws. init registers only in the main process.
 */
package com.eldero.android.jms.push

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.eldero.android.jms.push.api.JmsPushAliasCallback
import com.eldero.android.jms.push.api.JmsPushClickActionCallback
import com.eldero.android.jms.push.api.JmsPushClickCallback
import com.eldero.android.jms.push.api.JmsPushRegisterCallback
import com.eldero.android.jms.push.api.JmsPushSettingCallback
import com.eldero.android.jms.push.api.JmsReceiveMessageCallback
import com.eldero.android.jms.push.api.PushApi
import com.eldero.android.jms.push.bean.RemindMessageBean
import com.eldero.android.jms.push.util.JmsLog
import com.eldero.android.jms.push.util.isMainProcess

import kotlin.jvm.JvmStatic

import singleton.SingletonHolder

class PushAgent private constructor(private val application: Application) {

    /**
     * The constructor reference lets SingletonHolder build the agent although the constructor is
     * private.
     */
    companion object : SingletonHolder<PushAgent, Application>(::PushAgent) {

        private const val TAG: String = "PushAgent"

        @JvmStatic
        fun instance(application: Application): PushAgent {
            return this.getInstance(application)
        }

    }

    /**
     * This is unset until preInit runs, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pushApi: PushApi

    /**
     * 配置相关信息
     */
    fun preInit() {
        // Config has to load before the log message below reads isLogEnabled.
        PushConfig.init(application)
        pushApi = PushManager()
        JmsLog.i(
            "JMS SDK preinitialization",
            "JMS log is ${if (PushConfig.isLogEnabled) "enabled" else "disabled"}"
        )
    }

    /**
     * 连接推送长连接
     */
    fun connectWebsocket(userId: String, callback: JmsReceiveMessageCallback) {
        pushApi.connectWebsocket(userId, callback)
    }

    /**
     * 删除指定别名
     */
    fun deleteAlias(callback: JmsPushAliasCallback) {
        pushApi.deleteAlias(application, callback)
    }

    /**
     * 断开当前正在连接推送长连接
     */
    fun disConnectWebsocket() {
        pushApi.disConnectWebsocket()
    }

    /**
     * 关闭推送
     */
    fun disable(callback: JmsPushSettingCallback) {
        pushApi.disable(application, callback)
    }

    /**
     * 关闭强制提醒弹窗
     */
    fun dismissMandatoryReminderDialog(dialogId: String?) {
        // A null id is passed on as an empty string, because the api takes a non-null String.
        pushApi.dismissMandatoryReminderDialog(dialogId ?: "")
    }

    /**
     * 开启推送
     */
    fun enable(callback: JmsPushSettingCallback) {
        pushApi.enable(application, callback)
    }

    /**
     * 处理点击通知时的动作
     */
    fun handleMsgClickAction(bundle: Bundle, callback: JmsPushClickActionCallback) {
        pushApi.handleMsgClickAction(bundle, callback)
    }

    /**
     * 初始化推送
     */
    fun init(callback: JmsPushRegisterCallback) {
        // In any other process, registration is skipped and this method never calls the callback.
        if (isMainProcess(application)) {
            JmsLog.i(TAG, "The register in main process, registration begin")
            pushApi.register(application, callback)
        } else {
            JmsLog.e(
                TAG,
                "The register not in main process, please call in main process, if seen \"registration begin\", please ignore this log"
            )
        }
    }

    /**
     * 重新连接推送长连接
     */
    fun reConnectWebsocket() {
        pushApi.reConnectWebsocket()
    }

    /**
     * 设置别名
     */
    fun setAlias(alias: String, callback: JmsPushAliasCallback) {
        pushApi.setAlias(application, alias, callback)
    }

    /**
     * 开启/关闭日志
     */
    fun setLogEnabled(enable: Boolean) {
        // The flag is stored in PushConfig first, so the logger switch set below and later reads
        // of isLogEnabled agree.
        PushConfig.isLogEnabled = enable
        JmsLog.Builder().setGlobalTag("JMS").setLogSwitch(PushConfig.isLogEnabled)
    }

    /**
     * 展示强制提醒
     */
    fun showMandatoryReminderDialog(
        activity: Activity,
        bean: RemindMessageBean,
        callback: ((Boolean, Long, String) -> Unit)?
    ) {
        pushApi.showMandatoryReminderDialog(activity, bean, callback)
    }

    /**
     * 上报通知点击事件
     */
    fun uploadMsgClick(msgId: String, type: String, equipmentType: String, callback: JmsPushClickCallback) {
        // The public name differs from the api's: uploadMsgClick calls responseMsgClick, and all
        // its arguments pass through unchanged.
        pushApi.responseMsgClick(msgId, type, equipmentType, callback)
    }

}
