/*
 * Lets JS read and clear Coil's image disk cache. getCacheSize resolves with the size in bytes as
 * an Int, and clearCache empties the cache, then resolves true.
 */
package com.eldero.jmportal.rtn.settings

import coil.imageLoader
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import java.io.IOException

class TBMSettingsModule(val reactContext: ReactApplicationContext) : NativeDeviceSettingsSpec(reactContext) {

    companion object {
        const val NAME = "DHRTNDeviceSettings"
    }

    @Throws(IOException::class)
    override fun clearCache(promise: Promise?) {
        reactContext.imageLoader.diskCache?.clear()
        promise?.resolve(true)
    }

    @Throws(IOException::class)
    override fun getCacheSize(promise: Promise?) {
        // With no disk cache configured, the size resolves as null.
        promise?.resolve(reactContext.imageLoader.diskCache?.size?.toInt())
    }

    override fun getName(): String {
        return NAME
    }
}
