/*
 * Runs a block on the main thread: inline when already there, otherwise posted to the main looper.
 */
package com.eldero.android.platform.tiptools.internal

import android.os.Handler
import android.os.Looper

/**
 * 提供一些线程调度的功能函数
 */
internal object ThreadUtils {

    fun runMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block.invoke()
        else Handler(Looper.getMainLooper()).post { block.invoke() }
    }

}
