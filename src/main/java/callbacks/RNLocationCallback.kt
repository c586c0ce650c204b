package callbacks

import android.location.Geocoder
import android.location.Location
import app.prefs2.AppConfig
import com.eldero.jmportal.rtn.location.TBMLocationModule
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import org.json.JSONObject
import java.util.Locale

/**
 * The fix LocationHelper reports to DHRTNLocation.getLocation: stops the lookup, names the place
 * (Geocoder, first address; empty names when there is none), resolves the map the cache path of
 * getLocation reads and stores it as AppConfig.locationInfo with locationTime = now. No fix
 * rejects with "location_error". [kind] is the caller's variant (1); it has one behaviour.
 */
class RNLocationCallback(private val promise: Promise?, val kind: Int, private val module: TBMLocationModule) :
    (Location?, String) -> Unit {

    override fun invoke(location: Location?, message: String) {
        if (location == null) {
            promise?.reject("location_error", "获取位置信息失败")
            return
        }
        module.locationUtil?.stopLocation()
        val address = try {
            Geocoder(module.reactContext, Locale.getDefault()).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        } catch (e: Exception) {
            null
        }
        val info = JSONObject()
            .put("latitude", location.latitude)
            .put("longitude", location.longitude)
            .put("address", address?.getAddressLine(0) ?: "")
            .put("province", address?.adminArea ?: "")
            .put("cityName", address?.locality ?: "")
        AppConfig.locationInfo = info.toString()
        AppConfig.locationTime = System.currentTimeMillis()
        val result = Arguments.createMap()
        result.putDouble("longitude", location.longitude)
        result.putDouble("latitude", location.latitude)
        result.putString("address", info.getString("address"))
        result.putString("province", info.getString("province"))
        result.putString("cityName", info.getString("cityName"))
        result.putString("region", null)
        promise?.resolve(result)
    }
}
