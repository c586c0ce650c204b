/*
 * Requests repeated location updates from one provider and forwards each fix to onLocation, and
 * passes provider enable and disable events to their callbacks. startLocation picks a Criteria set
 * from priority and prefers the fused provider, falling back to the best enabled provider or to
 * network. It then registers this object as the listener, and stopLocation unregisters it. A
 * non-null locationManager marks an active request, so a second start before stop is refused. The
 * companion turns this into a one-shot lookup that keeps at most one helper and geocodes the first
 * fix.
 */
package app.device

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.util.Locale
import com.eldero.android.platform.network.utils.scope

/**
 * @param minTime      位置信息更新周期（毫秒）
 * @param minDistance  位置变化最小距离：当位置距离变化超过此值时，将更新位置信息（米）
 * @param priority     定位条件档位（1-4），4 表示沿用当前条件
 * @param onLocation   定位结果回调
 * @param onError      出错了
 */
class LocationHelper( val context: FragmentActivity, private val minTime: Long = 5000L,
    private val minDistance: Float = 0f, private val priority: Int = 2,
    private val onLocation: (Location?, String) -> Unit, private val onProviderEnabled: (String) -> Unit = {},
    private val onProviderDisabled: (String) -> Unit = {}, val onError: (String) -> Unit = {} ) :
    LocationListener {

    private var locationManager: LocationManager? = null
    // The default set. Priority 4 keeps it, while 1, 2 and 3 replace it with one of the sets below
    // before a provider is chosen.
    private var currentCriteria = Criteria().apply {
        horizontalAccuracy = Criteria.ACCURACY_HIGH
        verticalAccuracy = Criteria.ACCURACY_HIGH
        accuracy = Criteria.ACCURACY_FINE
        isAltitudeRequired = false
        isBearingRequired = false
        isCostAllowed = true
        powerRequirement = Criteria.POWER_LOW
        isSpeedRequired = false
    }

    private val highCriteria = Criteria().apply {
        horizontalAccuracy = Criteria.ACCURACY_HIGH
        verticalAccuracy = Criteria.ACCURACY_HIGH
        accuracy = Criteria.ACCURACY_LOW
        isAltitudeRequired = false
        isBearingRequired = false
        isCostAllowed = true
        powerRequirement = Criteria.POWER_LOW
        isSpeedRequired = false
    }

    private val lowCriteria = Criteria().apply {
        horizontalAccuracy = Criteria.ACCURACY_LOW
        verticalAccuracy = Criteria.ACCURACY_LOW
        accuracy = Criteria.ACCURACY_COARSE
        isAltitudeRequired = false
        isBearingRequired = false
        isCostAllowed = true
        powerRequirement = Criteria.POWER_LOW
        isSpeedRequired = false
    }

    private val balancedCriteria = Criteria().apply {
        horizontalAccuracy = Criteria.ACCURACY_MEDIUM
        verticalAccuracy = Criteria.ACCURACY_MEDIUM
        accuracy = Criteria.ACCURACY_COARSE
        isAltitudeRequired = false
        isBearingRequired = false
        isCostAllowed = true
        powerRequirement = Criteria.POWER_LOW
        isSpeedRequired = false
    }

    // 开始获取位置
    fun startLocation() {
        // A set locationManager is the only running flag; stopLocation clears it so that
        // startLocation can run again.
        if (locationManager == null) {
            locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val providers = locationManager!!.allProviders
            Log.i("LocationUtil", "providers=$providers")
            // A priority outside 1 to 4 throws here, before the try below, so the caller gets the
            // exception instead of onError.
            currentCriteria = when (priority) {
                1 -> lowCriteria
                2 -> highCriteria
                3 -> balancedCriteria
                4 -> currentCriteria
                else -> throw NoWhenBranchMatchedException()
            }
            // 优先使用融合定位

            // 根据条件，查询最好的location provider
            var locationProvider = "fused"
            // Fused is taken whenever the manager lists it, enabled or not. Otherwise
            // getBestProvider with enabledOnly true picks from the enabled providers matching the
            // criteria, and network is the fallback when none match.
            if (!providers.contains(locationProvider)) {
                locationProvider =
                    locationManager!!.getBestProvider(currentCriteria, true) ?: "network"
            }
            Log.i("LocationUtil", "locationProvider=$locationProvider")

            val requestLocationPermission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            val coarseLocationPermission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

            Log.i("LocationUtil", "requestLocationPermission：$requestLocationPermission")
            try {
                // With neither fine nor coarse permission granted, this helper and the chosen
                // provider go to requestLocationBlock inside scope instead of being registered
                // directly.
                if (!requestLocationPermission && !coarseLocationPermission) {  // 未授予定位权限
                    scope {
                        requestLocationBlock(this@LocationHelper, locationProvider)
                    }
                } else {
                    // This overload delivers callbacks on the calling thread's Looper, so
                    // startLocation must run on a thread that has one.
                    locationManager!!.requestLocationUpdates(locationProvider, minTime, minDistance, this)
                }
            } catch (e: Exception) {  // 异常
                Log.e("LocationUtil", e.message ?: "")
                onError(e.message ?: "获取定位失败")
            }
        } else {
            onLocation(null, "请勿重复获取定位")
        }
    }

    // 停止获取位置
    fun stopLocation() {
        locationManager?.removeUpdates(this)
        locationManager = null
    }

    // 位置变化时调用
    override fun onLocationChanged(location: Location) {
        // Called for every fix until stopLocation, at the rate allowed by minTime and minDistance.
        onLocation(location, "定位成功")
        Log.i("LocationUtil", """
                提供方：${location.provider}
                经度：${location.longitude}
                纬度：${location.latitude}
                高度：${location.altitude}
                方向：${location.bearing}
                速度：${location.speed}
                时间：${location.time}
                定位精度：${location.accuracy}
            """.trimIndent())
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    /**
     * The one-shot form the channel screens use: getInstance().getLocation(activity) { address -> }
     * gives the address of the first fix (null when there is no fix or no address) and stops.
     */
    companion object {
        /**
         * Holds the helper that getLocation last started, so that disposeLocation can stop it.
         */
        private var current: LocationHelper? = null

        @JvmStatic
        fun getInstance() = this

        fun getLocation(activity: FragmentActivity, onAddress: (Address?) -> Unit) {
            // Any earlier lookup is stopped first, so its onAddress is never called.
            disposeLocation()
            current = LocationHelper(activity, onLocation = { location, _ ->
                if (location != null) {
                    // Stopping before geocoding means later fixes are ignored. Null locations,
                    // including the duplicate-start report, are skipped.
                    disposeLocation()
                    onAddress(try {
                        // The Geocoder lookup runs synchronously on the callback thread, and an
                        // exception or an empty result gives null.
                        Geocoder(activity, Locale.getDefault()).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
                    } catch (e: Exception) {
                        null
                    })
                }
            }, onError = { disposeLocation(); onAddress(null) }).apply { startLocation() }
        }

        /** Stops the location getLocation started, if any. */
        fun disposeLocation() {
            current?.stopLocation()
            current = null
        }
    }

    // 定位提供者被启用时调用
    override fun onProviderEnabled(provider: String) {
        Log.i("LocationUtil", "onProviderEnabled, provider=$provider")
        onProviderEnabled.invoke(provider)
    }

    // 定位提供者不再可用时调用
    override fun onProviderDisabled(provider: String) {
        Log.i("LocationUtil", "onProviderDisabled, provider=$provider")
        onProviderDisabled.invoke(provider)
    }
}
