/*
 * Serves device calls from the React Native side under the name DHRTNDevice. bridgeFun parses a
 * JSON request and answers through a ResultCallback with a JSON string. changeTab forwards a tab
 * index onto the event bus, and getUUID returns the device id. The three storage calls run the
 * cache helpers inside scopeNet, passing this module and the promise on, so these methods never
 * resolve the promise themselves.
 */
package com.eldero.jmportal.rtn.device

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.eldero.android.platform.eventbus.sendEvent
import com.eldero.android.platform.network.utils.scopeNet

import app.bridge.KeyValueStore
import app.services.ServiceProvider
import app.util2.DeviceIdProvider
import holder.IntHolder

import org.json.JSONObject

import app.storage.clearCache
import app.storage.getCache
import app.storage.ResultCallback
import app.storage.saveCache

class TBMDeviceModule(val reactContext: ReactApplicationContext): NativeDeviceSpec(reactContext) {

    companion object{
        const val NAME  = "DHRTNDevice"
    }

    val storageService: KeyValueStore? by lazy(ServiceProvider.userProvider)

    override fun bridgeFun(obj: String, promise: Promise?) {
        // Built before parsing so the catch block can answer the same promise when the JSON is
        // malformed.
        val resultCallback = ResultCallback(promise, 0) // 结果回调函数

        try {
            // Malformed text such as "abc" makes JSONObject throw, and the catch answers with
            // {"success":false,"error":"fail"}.
            val data = JSONObject(obj)
            // A missing or unknown action falls to the else branch and is answered with success false.
            when(data.optString("action")) {
                "hideTab" -> {
                    // 填充附加字段
                    val extra: (JSONObject) -> Unit = {}
                    // extra is an empty lambda, so {"action":"hideTab"} is answered with just
                    // {"success":true}; the getManufacturer branch below builds the identical
                    // reply and returns no manufacturer value.
                    val success = JSONObject()
                    extra(success)
                    success.put("success",true)
                    extra(success)
                    resultCallback.invoke(success.toString())
                }
                "getManufacturer" -> { // 厂商获取
                    // 填充附加字段
                    val extra: (JSONObject) -> Unit = {}
                    val success = JSONObject()
                    extra(success)
                    success.put("success",true)
                    extra(success)
                    resultCallback.invoke(success.toString())
                }
                else -> {
                    val fail = JSONObject()
                    fail.put("success",false)
                    fail.put("error","fail")
                    resultCallback.invoke(fail.toString())
                }
            }
        } catch (e: Exception) {
            // 异常时回调
            val extra: (JSONObject) -> Unit = {}
            val fail = JSONObject()
            extra(fail)
            fail.put("success",false)
            fail.put("error","fail")
            extra(fail)
            resultCallback.invoke(fail.toString())
        }
    }

    override fun getName(): String {
        return NAME
    }

    override fun changeTab(index: Double, promise: Promise?) {
        // Negative indices are dropped; toInt truncates toward zero, so -0.5 becomes 0 and is
        // still sent. The promise is resolved with null either way.
        if (index.toInt() < 0) {
            promise?.resolve(null)
            return
        }
        // The index travels as an IntHolder event, so 2.0 is sent as 2, and 2.9 is also sent as 2
        // after truncation.
        sendEvent(IntHolder(index.toInt()))
        promise?.resolve(null)
    }

    override fun getUUID(promise: Promise?) {
        promise?.resolve(DeviceIdProvider.getDeviceId())
    }

    override fun getItem(key: String?, promise: Promise?) {
        scopeNet { getCache(key, this@TBMDeviceModule, promise) }
    }

    override fun removeAll(promise: Promise?) {
        scopeNet { clearCache(this@TBMDeviceModule, promise) }
    }

    override fun setItem(map: ReadableMap?, promise: Promise?) {
        scopeNet { saveCache(map, this@TBMDeviceModule, promise) }
    }
}
