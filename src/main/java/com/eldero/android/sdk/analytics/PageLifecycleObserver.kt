/*
 * Counts page views: each ON_RESUME of the observed owner logs its class name and adds one to the
 * stored page access depth, and other events are ignored.
 */
package com.eldero.android.sdk.analytics

import app.analytics.TrackPrefs
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.eldero.android.platform.logdog.LogDog

/**
 * 监听页面生命周期，页面恢复时记录日志并累加页面访问计数
 */
class PageLifecycleObserver: LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event){
            Lifecycle.Event.ON_RESUME ->{
                LogDog.d("ON_RESUME: ${source.javaClass.name}")
                // Every resume counts, so returning to a page adds one again.
                TrackPrefs.setPageAccessDepth(TrackPrefs.getPageAccessDepth() + 1)
            }
            else -> {}
        }
    }
}
