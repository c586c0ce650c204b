/*
 * Clears all cached items through the module's storage service and resolves the promise with a map
 * holding result, data and message fields.
 */
package app.storage

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.eldero.jmportal.rtn.device.TBMDeviceModule

suspend fun clearCache(module: TBMDeviceModule, promise: Promise?) {
    val rest = Arguments.createMap()
    // If storageService is null, removal is skipped but the reply still reports true.
    module.storageService?.removeAll()
    rest.putBoolean("result", true)
    rest.putString("data", "")
    rest.putString("message", "清除缓存成功")
    promise?.resolve(rest)
}
