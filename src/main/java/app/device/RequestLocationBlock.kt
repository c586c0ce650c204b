package app.device

import android.Manifest
import launcher.ActivityLauncher

/**
 * Written from LocationHelper.startLocation's call: without a location permission the helper asks
 * for it and, once granted, starts again ([provider] is picked anew); a refusal goes to onError.
 */
internal fun requestLocationBlock(helper: LocationHelper, provider: String) {
    ActivityLauncher.from(helper.context)
        .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        .request { granted ->
            helper.stopLocation()
            if (granted) helper.startLocation() else helper.onError("未授予定位权限: $provider")
        }
}
