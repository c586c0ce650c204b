package com.eldero.android.platform.timerx

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

/**
 * 计时器：从 0 数到 end，每个 period 一步，每一步回调 subscribe，到达 end 时再回调 finish。
 * 回调都在主线程执行。
 */
class TimerX(
    private val end: Long,
    private val period: Long,
    private val unit: TimeUnit = TimeUnit.MILLISECONDS
) {
    private val handler = Handler(Looper.getMainLooper())
    private val subscribers = mutableListOf<(TimerX, Long) -> Unit>()
    private val finishers = mutableListOf<(TimerX, Long) -> Unit>()
    private var count = 0L
    private var running = false
    private var paused = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            subscribers.forEach { it(this@TimerX, count) }
            if (count >= end) {
                running = false
                finishers.forEach { it(this@TimerX, count) }
                return
            }
            count++
            handler.postDelayed(this, unit.toMillis(period))
        }
    }

    /** 每一步的回调，参数为当前计数 */
    fun subscribe(block: (TimerX, Long) -> Unit): TimerX = apply { subscribers.add(block) }

    /** 数到 end 时的回调 */
    fun finish(block: (TimerX, Long) -> Unit): TimerX = apply { finishers.add(block) }

    /** 从 0 开始计时；正在计时时重新开始 */
    fun start(): TimerX = apply {
        handler.removeCallbacks(tick)
        count = 0
        running = true
        if (!paused) handler.post(tick)
    }

    /** 停止计时，之后不再回调 */
    fun cancel() {
        running = false
        handler.removeCallbacks(tick)
    }

    /** 只在 owner 处于 resumed 时计时：暂停时停在当前计数，恢复后继续，销毁时取消 */
    fun onlyResumed(owner: LifecycleOwner): TimerX = apply {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    paused = true
                    handler.removeCallbacks(tick)
                }
                Lifecycle.Event.ON_RESUME -> {
                    val wasPaused = paused
                    paused = false
                    if (running && wasPaused) handler.post(tick)
                }
                Lifecycle.Event.ON_DESTROY -> cancel()
                else -> {}
            }
        })
    }
}
