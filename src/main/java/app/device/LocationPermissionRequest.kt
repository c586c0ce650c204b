package app.device

import android.Manifest
import com.permissionx.guolindev.PermissionX

/**
 * LocationHelper's path without location permission: asks for it, then starts the lookup again
 * on the granted permission; a refusal goes to the helper's onError.
 */
fun requestLocationBlock(helper: LocationHelper, provider: String) {
    PermissionX.init(helper.context)
        .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        .request { allGranted, _, _ ->
            if (allGranted) {
                helper.stopLocation()
                helper.startLocation()
            } else {
                helper.onError("未授予定位权限: $provider")
            }
        }
}
