/*
 * Holds a process-wide debug switch, which is on until initialize changes it. debug prints a full
 * stack trace for a Throwable, or otherwise the message tagged with its caller's file and line.
 */
package com.eldero.android.platform.encrypt_gm

object SmConfig {
    var debug: Boolean = true

    fun initialize(debug: Boolean) {
        this.debug = debug
    }

    internal fun debug(message: Any) {
        if (debug) {
            val llog = if (message is Throwable) {
                message.stackTraceToString()
            } else {
                // Index 0 is this method itself, so index 1 is the caller of debug.
                val stackTraceElement = Throwable().stackTrace.getOrNull(1)
                val stackInfo =
                    stackTraceElement?.run { " (${this.fileName}:${this.lineNumber})" }
                        ?: ""
                "$message$stackInfo"
            }
            println("SmConfig: $llog")
        }
    }
}
