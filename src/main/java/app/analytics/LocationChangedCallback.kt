package app.analytics

import android.location.Geocoder
import android.location.Location
import app.util3.AppUtils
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
    override fun invoke(location: Location?, message: String) {
        location?.let {
            // Location updates are stopped on the first non-null fix, before geocoding.
            locator.locationUtil?.stopLocation()
            try {
                val geocoder = Geocoder(locator.configOptions.context, Locale.getDefault())
                // This geocoding lookup can block or throw. Any exception is only logged and no
                // event is sent.
                val resultAddress = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                val address = resultAddress?.firstOrNull()
                if (address != null) {
                    // adminArea and locality can be null. Assigning null to String throws, the
                    // catch below logs it, and nothing is uploaded.
                    val province: String = address.adminArea
                    val city: String = address.locality
                    scopeNet {
                        // deviceId is a new random UUID for every event. duration is the
                        // milliseconds elapsed since locator.timestamp.
                        // Matched to NormalTrackData's fields by meaning: the event's random UUID is its
                        // data_iid, the device id is eCode; NormalTrackData has no device-type field.
                        val normalTrackData = NormalTrackData(
                                /* eventTime = */ AppUtils.formatDate(System.currentTimeMillis()),
                                /* channelId = */ locator.configOptions.jmubaConfigOptions.channelID,
                                /* eCode = */ locator.eCode,
                                /* userId = */ locator.configOptions.userID.takeIf { it != "未知" }
                                        ?: locator.eCode,
                                /* age = */ locator.configOptions.userAge,
                                /* sex = */ locator.configOptions.userSex.value,
                                /* province = */ province,
                                /* city = */ city,
                                /* buryPointType = */ type,
                                /* version = */ locator.configOptions.jmubaConfigOptions.appVersion,
                                /* dataIid = */ UUID.randomUUID().toString(),
                                /* deviceId = */ locator.eCode,
                                /* siteName = */ locator.configOptions.jmubaConfigOptions.siteName,
                                /* pageName = */ eventCode,
                                /* triggerTime = */ System.currentTimeMillis() - locator.timestamp
                        )
                        // The upload runs on the IO dispatcher inside the scopeNet coroutine.
                        withIO { ReportSender(normalTrackData).send(this) }
                    }
                }
            } catch (e: Exception) {
                LogDog.e(e)
            }
        }
        LogDog.d("onLocationChanged, message=${message}, location=${location}")
    }

    private val type = 1
}
