package com.eldero.android.jms.push.api

import android.app.Activity
import com.eldero.android.jms.push.bean.RemindMessageBean

/**
 * description ：推送提醒控制协议
 */
interface RemindController {

    /**
     * description：连接websocket
     *
     * @param alias          标识符
     */
    fun connect(alias: String)

    /**
     * description：重连WebSocket
     */
    fun reconnect()

    /**
     * description：断开WebSocket
     */
    fun disconnect()

    /**
     * description: 显示弹框
     */
    fun showMandatoryReminderDialog(activity: Activity, message: RemindMessageBean, parentKey: ((Boolean, Long, String) -> Unit)?)
    /**
     * Takes parentKey as a String, unlike the nullable ((Boolean, Long, String) -> Unit) that
     * showMandatoryReminderDialog receives under that name.
     */
    fun dismissMandatoryReminderDialog(parentKey: String)
}
