package com.eldero.android.jms.push.api

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.eldero.android.jms.push.bean.RemindMessageBean

/**
 * description ：提供一些推送的API
 */
interface PushApi {

    /**
     * description：注册
     *
     * @param context        上下文
     * @param callback       结果回调
     */
    fun register(context: Context,callback: JmsPushRegisterCallback)

    /**
     * description：设置标识符
     *
     * @param context        上下文
     * @param alias          标识符
     * @param callback       结果回调
     */
    fun setAlias(context: Context, alias: String, callback: JmsPushAliasCallback)

    /**
     * description：删除标识符
     *
     * @param context        上下文
     * @param callback       结果回调
     */
    fun deleteAlias(context: Context, callback: JmsPushAliasCallback)

    /**
     * description：连接websocket
     *
     * @param webUrl        连接地址
     * @param callback       连接websocket，收到推送的消息
     */
    fun connectWebsocket(webUrl: String, callback: JmsReceiveMessageCallback)

    /**
     * description：重连WebSocket
     */
    fun reConnectWebsocket()

    /**
     * description：断开WebSocket
     */
    fun disConnectWebsocket()

    /**
     * description：显示强制提醒弹框
     *
     * @param message        收到的推送消息bean
     */
    fun showMandatoryReminderDialog(activity: Activity, message: RemindMessageBean, parentKey: ((Boolean, Long, String) -> Unit)?)

    /**
     * description：停止弹框
     */
    fun dismissMandatoryReminderDialog(parentKey: String)

    /**
     * description：开启消息推送
     *
     * @param context        上下文
     * @param callBack       结果回调
     */
    fun enable(context: Context, callBack: JmsPushSettingCallback)

    /**
     * description：关闭消息推送
     *
     * @param context        上下文
     * @param callBack       结果回调
     */
    fun disable(context: Context, callBack: JmsPushSettingCallback)

    /**
     * 消息点击事件
     *
     * @param bundle 消息内容
     */
    fun handleMsgClickAction(bundle : Bundle, callback: JmsPushClickActionCallback)

    /**
     * 消息点击后续处理
     */
    fun responseMsgClick(title: String, content: String, extras:String, callback : JmsPushClickCallback)
}
