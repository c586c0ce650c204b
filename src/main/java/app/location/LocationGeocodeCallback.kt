/*
 * Reverse-geocodes a location fix and answers a Cordova callback with the first matching address
 * as JSON, or with an error message. A non-null fix stops the plugin's location client and asks
 * Geocoder for at most one address at the fix's coordinates. A found address is sent as an OK
 * PluginResult. A null or empty address list, or any exception, goes to
 * GetLocationPlugin.sendLocationResult with a message. A null fix skips geocoding and reports a
 * fixed failure message.
 */
package app.location

import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.util.Log
import com.eldero.jmportal.business.jssdk.location.GetLocationPlugin
import kotlin.jvm.internal.Lambda
import org.apache.cordova.CallbackContext
import org.apache.cordova.PluginResult
import org.json.JSONObject
import java.util.Locale

/**
 * Called with the fix and a name; the name parameter is never read.
 */
class LocationGeocodeCallback(private val plugin: GetLocationPlugin, private val callbackContext: CallbackContext?) : Lambda<Unit>(2), (Location?, String) -> Unit {

    override fun invoke(location: Location?, locationName: String) {
        val geo = location
        val that: GetLocationPlugin = plugin
        if (geo != null) {
            // Stops the client as soon as a fix arrives, before geocoding; a null locationClient
            // skips this.
            that.locationClient?.stopLocation()
            try {
                val geoCoder = Geocoder(that.cordova.activity, Locale.getDefault())
                // getFromLocation can throw, for example when the geocoder service fails; the
                // catch below turns that into an error callback.
                val addressList: MutableList<Address>? = geoCoder.getFromLocation(geo.latitude, geo.longitude, 1)
                // null when no address was found or there is no callback to answer
                val addressResult: Unit? = if (addressList != null) {
                    val addres: Address? = addressList.firstOrNull()
                    if (addres != null) {
                        Log.e("fhj", "address：$addres")
                        val resultLocation = JSONObject()
                        resultLocation.put("latitude", addres.latitude)
                        resultLocation.put("longitude", addres.longitude)
                        resultLocation.put("detailAddress", addres.getAddressLine(0))
                        resultLocation.put("province", addres.adminArea)
                        resultLocation.put("cityName", addres.locality)
                        // org.json's put with a null value removes the key, so "region" never
                        // appears in the sent object.
                        resultLocation.put("region", null)
                        callbackContext?.sendPluginResult(PluginResult(PluginResult.Status.OK, resultLocation))
                    } else {
                        null
                    }
                } else {
                    null
                }
                // A null addressResult sends the fixed failure message. After a sent OK result,
                // addressResult is Unit, so nothing more is sent.
                addressResult ?: GetLocationPlugin.sendLocationResult(that, "获取地址失败", callbackContext)
            } catch (e: Exception) {
                e.printStackTrace()
                // A null exception message becomes an empty string.
                GetLocationPlugin.sendLocationResult(that, e.message ?: "", callbackContext)
            }
        } else {
            GetLocationPlugin.sendLocationResult(that, "定位失败", callbackContext)
        }
    }
}
