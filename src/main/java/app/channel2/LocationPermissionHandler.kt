/*
 * Handles the outcome of LocationActivity's permission request: kind 0 treats the argument as an
 * error message, and any other kind treats it as a grant flag. On a grant it builds and starts a
 * LocationHelper, passing a kind-0 LocationShareHandler and a kind-0 instance of this class as its
 * callbacks.
 */
package app.channel2

import android.util.Log
import app.device.LocationHelper
import com.eldero.jmportal.business.channel.ui.LocationActivity

/**
 * LocationActivity 的运行时权限回调处理
 */
class LocationPermissionHandler(
    private val activity: LocationActivity,
    private val kind: Int
) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // On the error path the activity is finished with no address first, and the
                // message is logged afterwards.
                val msg = p1 as String
                LocationActivity.finishWithAddress(activity, null)
                Log.e("fhj", msg)
            }
            else -> {
                val isGrant = p1 as Boolean
                if (isGrant) {
                    val requestCode = LocationActivity.defaultRequestCode
                    val locationHelper = LocationHelper(
                        activity, // Activity
                        2000L,
                        1,
                        LocationShareHandler(0, activity),
                        LocationPermissionHandler(activity, 0),
                        100
                    )
                    locationHelper.startLocation()
                    // The helper is kept on the activity so that LocationShareHandler can call
                    // stopLocation once a location arrives.
                    activity.permissionRequester = locationHelper
                } else {
                    // A denied permission ends the activity without an address.
                    LocationActivity.finishWithAddress(activity, null)
                }
            }
        }
    }
}
