package com.eldero.android.jms.push.api

import android.content.Context

/**
 * description ：推送控制协议
 */
interface Controller {

    /**
     * description：注册
     *
     * @param context        上下文
     */
    fun register(context: Context)

    /**
     * description：设置标识符
     *
     * @param context        上下文
     * @param alias          标识符
     * @param callback       结果回调
     */
    fun setAlias(context: Context, alias: String, callback: ((Boolean, Long, String) -> Unit))

    /**
     * description：删除标识符
     *
     * @param context        上下文
     * @param alias          标识符
     * @param callback       结果回调
     */
    fun deleteAlias(context: Context, alias: String, callback: ((Boolean, Long, String) -> Unit))

    /**
     * description：开启消息推送
     *
     * @param context        上下文
     * @param callBack       结果回调
     */
    fun enable(context: Context, callBack: ((Boolean, Long, String) -> Unit))

    /**
     * description：关闭消息推送
     *
     * @param context        上下文
     * @param callBack       结果回调
     */
    fun disable(context: Context, callBack: ((Boolean, Long, String) -> Unit))
}
