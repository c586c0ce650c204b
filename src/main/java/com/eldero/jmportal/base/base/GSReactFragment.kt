package com.eldero.jmportal.base.base

import android.os.Bundle
import android.util.Log
import app.eventdispatch.GSReactFragmentFactory
import com.eldero.android.platform.eventbus.receiveEvent
import holder.IntegerHolder
import kotlinx.coroutines.Job

/**
 * A channel tab's React page: BaseReactFragment that knows its tab position (arg_position). An
 * IntegerHolder event with that position (DHRTNUpdate.notificationStopRefresh) cancels its reload job.
 */
class GSReactFragment : BaseReactFragment() {
    @JvmField
    var currentFragmentPosition = 0

    @JvmField
    var reloadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        currentFragmentPosition = arguments?.getInt("arg_position") ?: 0
        super.onCreate(savedInstanceState)
        receiveEvent<IntegerHolder> {
            Log.i("GSReactFragment", "TimerReloadEvent")
            if (it.value == currentFragmentPosition) {
                reloadJob?.cancel()
                Log.i("GSReactFragment", "定时任务执行被取消$currentFragmentPosition")
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(componentName: String, launchOptions: Bundle?, fabricEnabled: Boolean, position: Int): GSReactFragment =
            GSReactFragmentFactory.newInstance(componentName, launchOptions, fabricEnabled, position)
    }
}
