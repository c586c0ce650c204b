package com.eldero.android.platform.logdog

import android.util.Log

/**
 * 日志工具：按 android.util.Log 输出，enabled 为 false 时不输出
 */
object LogDog {

    @JvmField
    var enabled: Boolean = true

    @JvmField
    var defaultTag: String = "LogDog"

    @JvmStatic
    @JvmOverloads
    fun i(msg: Any?, tag: String = defaultTag) {
        if (enabled) Log.i(tag, msg.toString())
    }

    @JvmStatic
    @JvmOverloads
    fun d(msg: Any?, tag: String = defaultTag) {
        if (enabled) Log.d(tag, msg.toString())
    }

    @JvmStatic
    @JvmOverloads
    fun e(msg: Any?, tag: String = defaultTag) {
        if (enabled) Log.e(tag, msg.toString())
    }

    @JvmStatic
    @JvmOverloads
    fun e(throwable: Throwable?, tag: String = defaultTag) {
        if (enabled) Log.e(tag, throwable?.message.orEmpty(), throwable)
    }
}
