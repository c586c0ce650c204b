package com.eldero.android.platform.network.progress

/** Receives a transfer's progress, at most once per [interval] ms (and always at the end). */
abstract class ProgressListener(val interval: Long = 500) {
    internal var lastTime = 0L
    abstract fun onProgress(p: Progress)

    internal fun dispatch(current: Long, total: Long) {
        val now = System.currentTimeMillis()
        if (current == total || now - lastTime >= interval) {
            lastTime = now
            onProgress(Progress(current, total))
        }
    }
}
