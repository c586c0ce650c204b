/*
 * Reads one cached item by key and resolves the promise with a map holding result, data and
 * message fields.
 */
package app.storage

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.eldero.jmportal.rtn.device.TBMDeviceModule

suspend fun getCache(key: String?, module: TBMDeviceModule, promise: Promise?) {
    val rest = Arguments.createMap()
    // A null or empty key gets a false result without touching storage.
    if (key.isNullOrEmpty()) {
        rest.putBoolean("result", false)
        rest.putString("data", "")
        rest.putString("message", "key不能为空")
    } else {
        // Data stays null if storageService is null or getItem gives null, and it is passed to
        // putString as is.
        var data = module.storageService?.getItem(key)
        rest.putBoolean("result", true)
        rest.putString("data", data)
        rest.putString("message", "获取缓存成功")
    }
    promise?.resolve(rest)
}
