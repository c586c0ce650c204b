/*
 * Passes a JS request to native code: requestJpaas gives the map and the promise to a
 * FetchAgreementLauncher and launches it inside scopeNet.
 */
package com.eldero.jmportal.rtn.request

import app.agreement.bridge.FetchAgreementLauncher
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.eldero.android.platform.network.utils.scopeNet

class TBMRequestModule(val reactContext: ReactApplicationContext) : NativeRequestSpec(reactContext) {

    companion object {
        const val NAME = "DHRTNRequest"
    }

    override fun getName(): String {
        return NAME
    }

    override fun requestJpaas(map: ReadableMap?, promise: Promise?) {
        // A null map launches nothing.
        map?.let {
            scopeNet { FetchAgreementLauncher(it, promise).launch() }
        }
    }

}
