package com.eldero.jmportal.rtn.qrscan

import app.bridge.IntentProvider
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.eldero.android.platform.eventbus.receiveEventHandler
import holder.StringHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import app.services.ServiceProvider
import kotlin.coroutines.CoroutineContext

class TBMQRScanModule(val reactContext: ReactApplicationContext) : NativeQRScanSpec(reactContext), CoroutineScope {

    companion object {
        const val NAME = "DHRTNQRScan"
    }

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate

    private val qrCodeService: IntentProvider? by lazy(ServiceProvider.qrCodeService)

    override fun getName(): String {
        return NAME
    }

    override fun invalidate() {
        super.invalidate()
        coroutineContext[Job]?.cancel()
    }

    override fun scan(promise: Promise?) {
        // No scan starts when there is no current activity or the service returns no intent.
        val activity = reactContext.currentActivity
        val intent = activity?.let { qrCodeService?.getIntent(it) }
        if (activity == null || intent == null) {
            promise?.resolve(null)
            return
        }
        // The scan screen posts the scanned text (null when the scan is cancelled) as StringHolder;
        // the promise resolves with it and the listener ends with the first answer.
        val listener = receiveEventHandler<StringHolder> {
            promise?.resolve(it.value)
            cancel()
        }
        // invalidate cancels the module's job, and with it a listener still waiting
        coroutineContext[Job]?.invokeOnCompletion { listener.cancel() }
        // request code 100 is handled in TBMReactActivity.onActivityResult
        activity.startActivityForResult(intent, 100)
    }
}
