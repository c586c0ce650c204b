/* Stand-in for the zlw audio recorder's result listener (not served here): the finished recording. */
package com.zlw.main.recorderlib.recorder.listener

import java.io.File

fun interface RecordResultListener {
    fun onResult(result: File?)
}
