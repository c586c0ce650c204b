/*
 * Wraps the platform LocationManager so a caller can start and stop location updates and receive
 * them through the constructor callbacks. startLocation obtains the manager, getBestProvider picks
 * a provider from the priority, and requestLocationPermission registers this object as the
 * listener once either location permission is granted. The platform then calls the listener
 * methods, which forward to the callbacks. The locationManager field doubles as the started flag:
 * startLocation sets it, and stopLocation and every failure path clear it, so a later start can
 * run again.
 */
package com.eldero.android.sdk.analytics.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import location.Priority
import com.eldero.android.platform.logdog.LogDog
import androidx.core.content.ContextCompat

/**
 * locationInterval is the minimum time between updates in milliseconds and is passed unchanged to
 * requestLocationUpdates; onLocationChanged also receives a null location with a message when
 * startLocation is called twice.
 */
class GetLocationUtil(
    private val context: Context,
    val locationInterval: Long = 5000,
    // 移动的最小距离（单位米，默认为0），必须大于/等于此距离才会更新
    val locationDistance: Float = 0f,
    val priority: Priority = Priority.PRIORITY_ACCURACY,
    private val onLocationChanged: (location: Location?, errMsg: String) -> Unit,
    private val onProviderEnabled: (s: String) -> Unit = {},
    private val onProviderDisabled: (s: String) -> Unit = {},
    private val onLocationFailed: (errMsg: String) -> Unit = {},
) : LocationListener {

    // 是否已获取到定位
    @Volatile
    private var isGetLocation = false

    //定位管理器
    private var locationManager: LocationManager? = null

    //定位标准
    // 默认（高精度，低功耗）
    private var criteria: Criteria = Criteria().apply {
        // getBestProvider replaces this default whenever priority is SPEED, ACCURACY or BALANCED,
        // so a criteria given to setCriteria only survives for any other priority value.
        setHorizontalAccuracy(Criteria.ACCURACY_HIGH)//定位精度（ACCURACY_LOW低、ACCURACY_MEDIUM中等、ACCURACY_HIGH高）
        setVerticalAccuracy(Criteria.ACCURACY_HIGH)
        setAccuracy(Criteria.ACCURACY_FINE) //定位精度（ACCURACY_FINE精确、ACCURACY_COARSE粗略）
        setAltitudeRequired(false)//是否需要海拔
        setBearingRequired(false)//是否需要方向
        setCostAllowed(true)//是否允许花费
        setPowerRequirement(Criteria.POWER_LOW)//电源需求(高、中、低)POWER_HIGH POWER_MEDIUM POWER_LOW
        setSpeedRequired(false)//是否需要速度
    }

    // 低功耗（低精度，低功耗）
    private val speedCriteria = Criteria().apply {
        setHorizontalAccuracy(Criteria.ACCURACY_LOW)
        setVerticalAccuracy(Criteria.ACCURACY_LOW)
        setAccuracy(Criteria.ACCURACY_COARSE)
        setAltitudeRequired(false)
        setBearingRequired(false)
        setCostAllowed(true)
        setPowerRequirement(Criteria.POWER_LOW)
        setSpeedRequired(false)
    }

    // 高精度
    private val accuracyCriteria = Criteria().apply {
        setHorizontalAccuracy(Criteria.ACCURACY_HIGH)
        setVerticalAccuracy(Criteria.ACCURACY_HIGH)
        setAccuracy(Criteria.ACCURACY_FINE)
        setAltitudeRequired(false)
        setBearingRequired(false)
        setCostAllowed(true)
        setPowerRequirement(Criteria.POWER_LOW)
        setSpeedRequired(false)
    }

    // 平衡
    private val balancedCriteria = Criteria().apply {
        setHorizontalAccuracy(Criteria.ACCURACY_MEDIUM)
        setVerticalAccuracy(Criteria.ACCURACY_MEDIUM)
        setAccuracy(Criteria.ACCURACY_MEDIUM)
        setAltitudeRequired(false)
        setBearingRequired(false)
        setCostAllowed(true)
        setPowerRequirement(Criteria.POWER_LOW)
        setSpeedRequired(false)
    }

    //获取合适的位置提供器（Android 12 及以上优先 fused，否则按定位标准选择，默认 network）
    private fun getBestProvider(): String {
        // Requires locationManager to be set, which startLocation does just before calling this.
        val list = locationManager!!.allProviders
        val bestProvider: String?
            if(priority== Priority.PRIORITY_SPEED){
                criteria =speedCriteria
            }else if(priority== Priority.PRIORITY_ACCURACY){
                criteria =accuracyCriteria
            }else if(priority==Priority.PRIORITY_BALANCED){
                criteria =balancedCriteria
            }

            // On Android 12 and above the fused provider wins whenever it is listed, whatever the
            // criteria. Otherwise getBestProvider with enabledOnly true may return null when no
            // enabled provider fits, and the fallback below then uses network; for example,
            // priority SPEED on Android 11 with no enabled provider gives network.
            bestProvider = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (list.contains(LocationManager.FUSED_PROVIDER))
                    LocationManager.FUSED_PROVIDER
                else
                    locationManager!!.getBestProvider(criteria, true)
            } else {
                locationManager!!.getBestProvider(criteria, true)
            }

        return bestProvider ?: DEFAULT_PROVIDER
    }

    //有定位权限时请求定位更新
    private fun requestLocationPermission(provider: String) {
        val fineLocationPermission =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarseLocationPermission =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Either permission is enough. If neither is granted, nothing is requested and
        // onLocationFailed is called.
        if (fineLocationPermission == PackageManager.PERMISSION_GRANTED || coarseLocationPermission == PackageManager.PERMISSION_GRANTED) {
            try {
                // Registers this object on the calling thread's Looper. A provider name the
                // manager doesn't know, or a thread without a Looper, makes this throw, and the
                // catch turns that into onLocationFailed.
                locationManager!!.requestLocationUpdates(
                    provider,
                    locationInterval,
                    locationDistance,
                    this
                )

            } catch (e: Exception) {
                // Clearing the manager lets a later startLocation retry instead of reporting a
                // duplicate start.
                locationManager = null
                onLocationFailed.invoke(e.message ?: GET_LOCATION_FAIL)
            }
        } else {
            locationManager = null
            onLocationFailed.invoke(GET_LOCATION_FAIL)
        }
    }

    //自定义定位标准
    fun setCriteria(criteria: Criteria) {
        this.criteria = criteria
    }

    //开启定位
    fun startLocation() {
        // A non-null manager means updates are already requested, so a second call reports through
        // onLocationChanged with a null location instead of registering again.
        if (locationManager == null) {
            locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            requestLocationPermission(getBestProvider())
        }else{
            onLocationChanged.invoke(null,"请勿重复获取定位")
        }
    }

    //停止定位
    fun stopLocation() {
        // Does nothing when not started; clearing the field allows startLocation to run again.
        locationManager?.removeUpdates(this)
        locationManager = null
    }

    //定位改变回调
    override fun onLocationChanged(location: Location) {
        // Runs for every update the provider delivers at the requested interval and distance, not
        // just the first.
        isGetLocation = true
        onLocationChanged.invoke(location, "定位成功")
        LogDog.i(
            """
                提供方：${location.provider}
                经度：${location.longitude}
                纬度：${location.latitude}
                高度：${location.altitude}
                方向：${location.bearing}
                速度：${location.speed}
                时间：${location.time}
                定位精度：${location.accuracy}
            """.trimIndent()
        )
    }

    //定位状态改变回调
    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    //定位提供器启用回调
    override fun onProviderEnabled(provider: String) {
        onProviderEnabled.invoke(provider)
    }

    //定位提供器禁用回调
    override fun onProviderDisabled(provider: String) {
        onProviderDisabled.invoke(provider)
    }

    companion object {
        private const val GET_LOCATION_FAIL = "获取定位失败"
        /**
         * Used when getBestProvider finds no enabled provider that fits the criteria.
         */
        private const val DEFAULT_PROVIDER = "network"
    }
}
