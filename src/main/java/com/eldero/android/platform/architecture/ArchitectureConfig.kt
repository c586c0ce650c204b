/*
 * Holds process-wide settings for the architecture module in a singleton: the application context,
 * the screen-adaptation switch, orientation and design width and height, and a debug flag. init
 * sets all of them, and app must be assigned by init before it is read. debug writes to Logcat
 * only while the debug flag is on.
 */
package com.eldero.android.platform.architecture

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log

@SuppressLint("StaticFieldLeak")
object ArchitectureConfig {

    private const val TAG = "Architecture"

    /**
     * Reading this before init runs throws because it is lateinit.
     */
    lateinit var app: Context

    /**
     * 是否开启屏幕适配
     */
    internal var openAdapt = false

    /**
     * 屏幕适配方向
     */
    internal var adaptOrientation = "portrait"

    /**
     * 屏幕适配宽度基准值
     */
    internal var designWidth = "750"

    /**
     * 屏幕适配高度基准值
     */
    internal var designHeight = "1624"

    /**
     * 是否debug模式
     */
    internal var debug = true

    internal fun debug(msg: Any) {
        if (debug) {
            // A Throwable is logged with its full stack trace. Any other value gets its caller's
            // location appended, as in "msg (Foo.kt:42)".
            Log.d(TAG, if (msg is Throwable) {
                msg.stackTraceToString()
            } else {
                // 调用者所在的栈帧
                val stackTrace = Throwable().stackTrace.getOrNull(1)
                val trace = stackTrace?.let { " (${it.fileName}:${it.lineNumber})" } ?: ""
                "$msg$trace"
            })
        }
    }

    fun init(
        context: Context,
        debug: Boolean,
        openAdapt: Boolean = false,
        adaptOrientation: String = "portrait",
        designWidth: String = "750",
        designHeight: String = "1624"
    ) {
        // Only the application context is stored, so the static object does not hold onto the
        // Context that was passed in.
        app = context.applicationContext
        this.debug = debug
        this.openAdapt = openAdapt
        this.adaptOrientation = adaptOrientation
        this.designWidth = designWidth
        this.designHeight = designHeight
    }

}
