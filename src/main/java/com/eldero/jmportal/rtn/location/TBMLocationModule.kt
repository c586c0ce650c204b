/*
 * Answers location requests from React Native, reusing a stored fix when the last one is under an
 * hour old. getLocation compares the current time with AppConfig.locationTime. It then either
 * rebuilds the reply from the JSON in AppConfig.locationInfo or calls openLocation, which starts a
 * LocationHelper bound to the current activity whose callbacks receive the promise. The running
 * helper is kept in locationUtil so invalidate can stop it when the module is torn down.
 */
package com.eldero.jmportal.rtn.location

import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap

import app.device.LocationHelper
import app.prefs2.AppConfig
import app.storage.ResultCallback

import org.json.JSONObject

import callbacks.RNLocationCallback

class TBMLocationModule(val reactContext: ReactApplicationContext): NativeLocationSpec(reactContext) {

    companion object{
        const val NAME  = "DHRTNLocation"
    }


    @JvmField
    var locationUtil: LocationHelper? = null

    /**
     * 获取用户当前的定位信息
     */
    override fun getLocation(promise: Promise?) {
        // 获取当前时间
        val currentTime = System.currentTimeMillis()
        val lastTime = AppConfig.locationTime
        // 60 * 60 * 1000 is one hour in milliseconds: a fix saved 30 minutes ago gives a gap of
        // 1,800,000, which is below 3,600,000, so the cached branch runs.
        if (currentTime - lastTime > 60 * 60 * 1000){
            openLocation(promise)
        }else { // 1小时内不重复获取位置信息
            // Missing keys fall back to 0.0 or an empty string, and region is always sent as null
            // on this path.
            val locationObject =  JSONObject(AppConfig.locationInfo)
            val latitude = locationObject.optDouble("latitude",0.0) //纬度
            val longitude = locationObject.optDouble("longitude",0.0) //经度
            val address = locationObject.optString("address","")
            val province = locationObject.optString("province","") //省
            val city = locationObject.optString("cityName","") //市
            val result: WritableMap = Arguments.createMap()
            result.putDouble("longitude",longitude )
            result.putDouble("latitude",latitude)
            result.putString("address",address)
            result.putString("province",province)
            result.putString("cityName",city)
            result.putString("region",null)
            Log.i("TBMLocationModule", "缓存定位成功")
            // resolve returns Unit, so the elvis branch runs only when promise is null, and it
            // then starts a live lookup.
            promise?.resolve(result) ?: openLocation(promise)
        }
    }

    private fun openLocation(promise: Promise?) {
        val activity  = reactContext.currentActivity ?: run {
            promise?.reject("location_error", "获取位置信息失败")
            return
        }

        // The current activity must be a FragmentActivity or the cast throws.
        // The helper's form: successCallback is onLocation, errorCallback onError; autoStop = 1 and
        // timeout = 100 have no counterpart (RNLocationCallback stops the lookup itself).
        val helper = LocationHelper(activity as FragmentActivity,2000L,
        onLocation =  RNLocationCallback(promise,1,this),
        onError = ResultCallback(promise, 1))
        helper.startLocation() // 开启定位
        locationUtil = helper
    }

    override fun invalidate() {
        super.invalidate()
        locationUtil?.stopLocation()
        locationUtil = null
    }

    override fun getName(): String {
        return NAME
    }
}
