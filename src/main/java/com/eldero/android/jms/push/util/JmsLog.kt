package com.eldero.android.jms.push.util

import android.util.Log

/**
 * JMS 日志：参数逐个拼接为一行，Throwable 附带堆栈；Builder 设置全局 tag 与开关
 */
object JmsLog {

    private var globalTag: String = "JMS"
    private var logSwitch: Boolean = true

    fun i(vararg contents: Any?) = log(Log.INFO, globalTag, contents)

    fun e(vararg contents: Any?) = log(Log.ERROR, globalTag, contents)

    fun dTag(tag: String, vararg contents: Any?) = log(Log.DEBUG, tag, contents)

    private fun log(priority: Int, tag: String, contents: Array<out Any?>) {
        if (!logSwitch) return
        val text = contents.joinToString(" ") {
            if (it is Throwable) Log.getStackTraceString(it) else it.toString()
        }
        Log.println(priority, tag, text)
    }

    class Builder {
        fun setGlobalTag(tag: String): Builder = apply { globalTag = tag }

        fun setLogSwitch(enabled: Boolean): Builder = apply { logSwitch = enabled }
    }
}
