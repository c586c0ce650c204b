/*
 * Handles two React Native update calls. checkUpdate shows an update dialog on the main thread,
 * built from the fields of a ReadableMap. notificationStopRefresh posts an IntegerHolder event on
 * the event bus.
 */
package com.eldero.jmportal.rtn.update

import androidx.fragment.app.FragmentActivity
import app.services.ServiceProvider
import app.bridge.AppUpdateService
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.eldero.android.platform.eventbus.sendEvent
import com.eldero.android.platform.network.utils.runOnMain
import holder.IntegerHolder

class TBMUpdateModule(val reactContext: ReactApplicationContext) : NativeUpdateSpec(reactContext) {
    val versionUpdateService: AppUpdateService? by lazy {
        ServiceProvider.getNoticeProvider()
    }

    override fun checkUpdate(skipCurrent: ReadableMap?) {
        // The body held by app/analytics/CrashReportLambda kind 2: no dialog without a current
        // FragmentActivity and an update service; a null map falls back to "" and updateType 1.
        runOnMain {
            val activity = reactContext.currentActivity as? FragmentActivity ?: return@runOnMain
            // Missing string fields become "". updateType is read only when its key exists, so an
            // absent key gives 1.
            versionUpdateService?.showUpdateDialog(
                activity,
                skipCurrent?.getString("title") ?: "",
                skipCurrent?.getString("messageContent") ?: "",
                skipCurrent?.takeIf { it.hasKey("updateType") }?.getInt("updateType") ?: 1,
                skipCurrent?.getString("downloadUrl") ?: ""
            )
        }
    }

    override fun notificationStopRefresh(refreshTo: Double?) {
        // toInt truncates toward zero, so 2.9 sends 2, and a null value sends 0.
        sendEvent(IntegerHolder(refreshTo?.toInt() ?: 0))
    }

    override fun getName(): String = NAME
    companion object {
        const val NAME = "DHRTNUpdate"
    }
}
