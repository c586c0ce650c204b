package com.eldero.jmportal.rtn.share

import app.bridge.ShareService2
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import app.services.ServiceProvider

class TBMShareModule(val reactContext: ReactApplicationContext) : NativeShareSpec(reactContext) {

    companion object {
        const val NAME = "DHRTNShare"
    }

    private val shareService: ShareService2? by lazy(ServiceProvider.shareService)

    override fun share(map: ReadableMap?, promise: Promise?) {
        map?.let {
            // title, titleUrl, content and url default to empty strings, while imageUrl and
            // platform stay null when absent. The share callback resolves the promise with the outcome. A null map or service shares nothing.
            shareService?.onShare(
                it.getString("title") ?: "",
                it.getString("titleUrl") ?: "",
                it.getString("content") ?: "",
                it.getString("url") ?: "",
                it.getString("imageUrl"),
                it.getString("platform"),
                // app/channel2/LocationShareHandler's kind 2 (the promise branch), which stays out of the build
                { platform, success ->
                    promise?.resolve(Arguments.createMap().apply {
                        putString("platform", platform)
                        putBoolean("success", success)
                    })
                }
            )
        }
    }

    override fun getName(): String {
        return NAME
    }


}
