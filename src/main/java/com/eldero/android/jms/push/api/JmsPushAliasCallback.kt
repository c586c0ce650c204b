package com.eldero.android.jms.push.api

/**
 * description ：设置别名回调
 */
interface JmsPushAliasCallback {

    /**
     * @param isBind 是否设置或删除别名成功
     * @param code  失败的时候才有值, 没有时传-1
     * @param msg  错误信息
     */
    fun onMessage(isBind: Boolean, code: Long, msg: String)
}
