/*
 * Keeps one optional listener per push event in a process-wide object, so code that produces
 * registration, setting, alias, message and click results can find the caller's callback. Each
 * slot starts null, and a new assignment replaces the old listener.
 */
package com.eldero.android.jms.push

import com.eldero.android.jms.push.api.JmsPushAliasCallback
import com.eldero.android.jms.push.api.JmsPushClickActionCallback
import com.eldero.android.jms.push.api.JmsPushClickCallback
import com.eldero.android.jms.push.api.JmsPushRegisterCallback
import com.eldero.android.jms.push.api.JmsPushSettingCallback
import com.eldero.android.jms.push.api.JmsReceiveMessageCallback

object CallbackManager {

    /**
     * 推送注册回调
     */
    @Volatile
    var registerCallback: JmsPushRegisterCallback? = null

    /**
     * 推送关闭/开启回调
     */
    @Volatile
    var settingCallback: JmsPushSettingCallback? = null

    /**
     * 推送Alias回调
     */
    @Volatile
    var aliasCallback: JmsPushAliasCallback? = null

    /**
     * 接收消息回调
     */
    @Volatile
    var receiveMessageCallback: JmsReceiveMessageCallback? = null

    /**
     * 点击通知回调
     */
    @Volatile
    var clickCallback: JmsPushClickCallback? = null

    /**
     * 处理点击通知回调
     */
    @Volatile
    var clickActionCallback: JmsPushClickActionCallback? = null
}
