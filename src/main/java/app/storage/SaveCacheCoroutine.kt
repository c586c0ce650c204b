/*
 * Stores one string value under a key read from the options map and resolves the promise with a
 * map holding result, data and message fields.
 */
package app.storage

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.eldero.jmportal.rtn.device.TBMDeviceModule

suspend fun saveCache(options: ReadableMap?, module: TBMDeviceModule, promise: Promise?) {
    // Null options give a null key here, which leads to the failure branch.
    val key = options?.getString("key")
    // A missing value is stored as an empty string rather than rejecting the call.
    val value = options?.getString("value") ?: ""
    val rest = Arguments.createMap()
    if (key != null) {
        // A null storageService skips the write, yet the reply still reports success.
        module.storageService?.setItem(key, value)
        rest.putBoolean("result", true)
        rest.putString("data", "")
        rest.putString("message", "保存成功")
    } else {
        rest.putBoolean("result", false)
        rest.putString("data", "")
        rest.putString("message", "保存失败")
    }
    promise?.resolve(rest)
}
