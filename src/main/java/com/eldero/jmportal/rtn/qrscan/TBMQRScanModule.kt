package com.eldero.jmportal.rtn.qrscan

import bridge.QrcodeScanService2
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.eldero.android.platform.eventbus.receiveEventHandler
import holder.LoginStatusHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import app.services.ServiceProvider
import kotlin.coroutines.CoroutineContext

class TBMQRScanModule(val reactContext: ReactApplicationContext) : NativeQRScanSpec(reactContext), CoroutineScope {

    companion object {
        const val NAME = "DHRTNQRScan"
    }

    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main.immediate

    private val qrCodeService: QrcodeScanService2? by lazy(ServiceProvider.qrCodeService)

    override fun getName(): String {
        return NAME
    }

    override fun invalidate() {
        super.invalidate()
        coroutineContext[Job]?.cancel()
    }

    override fun scan(promise: Promise?) {
        // TBMReactActivity sends LoginStatusHolder(1) when the scan returns RESULT_OK and
        // LoginStatusHolder(2) when it returns RESULT_CANCELED, and the promise resolves with that
        // status as a string.
        receiveEventHandler<LoginStatusHolder> {
            promise?.resolve(it.loginStatus.toString())
        }
        // No scan starts when there is no current activity or the service returns no intent.
        reactContext.currentActivity?.let {
            qrCodeService?.getIntent(it)?.let { intent ->
                // request code 100 is handled in TBMReactActivity.onActivityResult
                it.startActivityForResult(intent, 100)
            }
        }
    }
}
