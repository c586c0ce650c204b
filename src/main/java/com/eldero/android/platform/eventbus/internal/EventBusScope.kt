/*
 * Provides a coroutine scope on the main dispatcher's immediate variant with a supervisor job, so
 * one failing child does not cancel its siblings. The lifecycle constructor first runs the plain
 * constructor. It then cancels the whole scope when the owner reaches the chosen event, ON_DESTROY
 * by default.
 */
package com.eldero.android.platform.eventbus.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

import kotlin.PublishedApi
import kotlin.coroutines.CoroutineContext

@PublishedApi
internal open class EventBusScope : CoroutineScope {

    final override val coroutineContext: CoroutineContext
    constructor() {
        val dispatcher = Dispatchers.Main.immediate + SupervisorJob()
        coroutineContext = dispatcher
    }

    constructor(lifecycleOwner: LifecycleOwner, lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY) : this() {
        // 生命周期到达指定事件时取消协程作用域
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if(lifeEvent == event) this@EventBusScope.cancel()
            }
        })
    }
}
