package app.analytics

import android.location.Geocoder
import android.location.Location
import app.util.AppUtils
import app.util2.DeviceIdProvider
import com.eldero.android.platform.logdog.LogDog
import com.eldero.android.platform.network.utils.scopeNet
import com.eldero.android.platform.network.utils.withIO
import java.util.Locale
import java.util.UUID

class LocationChangedCallback(
        private val locator: AnalyticsManager2,
        private val eventCode: String
) : (Location?, String) -> Unit {

    /**
     * Only a non-null location leads to an upload. The message is logged either way.
     */
    override fun invoke(p1: Location?, p2: String) {
        p1?.let {
            // Location updates are stopped on the first non-null fix, before geocoding.
            locator.locationUtil?.stopLocation()
            try {
                val geocoder = Geocoder(locator.configOptions.context, Locale.getDefault())
                // This geocoding lookup can block or throw. Any exception is only logged and no
                // event is sent.
                val resultAddress = geocoder.getFromLocation(p1.latitude, p1.longitude, 1)
                val address = resultAddress?.firstOrNull()
                if (address != null) {
                    // adminArea and locality can be null. Assigning null to String throws, the
                    // catch below logs it, and nothing is uploaded.
                    val province: String = address.adminArea
                    val city: String = address.locality
                    scopeNet {
                        // deviceId is a new random UUID for every event. duration is the
                        // milliseconds elapsed since locator.timestamp.
                        val normalTrackData = NormalTrackData(
                                date = AppUtils.formatDate(System.currentTimeMillis()),
                                channelId = locator.configOptions.jmubaConfigOptions.channelID,
                                userId = locator.eCode,
                                user = locator.configOptions.userID.takeIf { it != "未知" }
                                        ?: locator.eCode,
                                age = locator.configOptions.userAge,
                                sex = locator.configOptions.userSex.value,
                                currentProvince = province,
                                currentCity = city,
                                trackType = type,
                                appVersion = locator.configOptions.jmubaConfigOptions.appVersion,
                                deviceId = UUID.randomUUID().toString(),
                                deviceType = when (DeviceIdProvider.isHarmonyOs()) {
                                    true -> "Harmonyos"
                                    false -> "Android"
                                },
                                siteName = locator.configOptions.jmubaConfigOptions.siteName,
                                event = eventCode,
                                duration = System.currentTimeMillis() - locator.timestamp
                        )
                        // The upload runs on the IO dispatcher inside the scopeNet coroutine.
                        withIO { TrackScope.uploadNormalTrack(normalTrackData) }
                    }
                }
            } catch (e: Exception) {
                LogDog.e(e)
            }
        }
        LogDog.d("onLocationChanged, message=${p2}, location=${p1}")
    }

    private val type = 1
}
