package com.eldero.android.jms.push.api

import com.eldero.android.jms.push.bean.RemindMessageBean

/**
 * description ：收到消息回调
 */
interface JmsReceiveMessageCallback {

    /**
     * 收到推送消息时调用
     */
    fun handleMessage(message: RemindMessageBean)
}
