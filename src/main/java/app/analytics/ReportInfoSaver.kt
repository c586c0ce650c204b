/*
 * Builds one access-depth track record from the request's configuration and sends it through
 * withIO. The stored page access depth is reset to zero only after the send reports success.
 */
package app.analytics

import app.util3.AppUtils
import com.eldero.android.platform.network.utils.withIO
import java.util.UUID

internal class ReportInfoSaver(
    private val request: AnalyticsManager2,
    private val reportType: Int
) {

    suspend fun save() {
        // The useTime field is filled with reportType, and dataIid is a fresh random UUID, so each
        // record gets its own id.
        val info = AccessDepthTrackData(
            // "未知" marks an unknown user id; the eCode is used instead
            /* userId = */ request.configOptions.userID.takeIf { it != "未知" } ?: request.eCode,
            /* dataIid = */ UUID.randomUUID().toString(),
            /* eventTime = */ AppUtils.formatDate(System.currentTimeMillis()),
            /* version = */ request.configOptions.jmubaConfigOptions.appVersion,
            /* useTime = */ reportType,
            /* channelId = */ request.configOptions.jmubaConfigOptions.channelID
        )

        // When sending returns false, the stored depth is left unchanged.
        if (info.save()) {
            TrackPrefs.setPageAccessDepth(0)
        }
    }

    private suspend fun AccessDepthTrackData.save(): Boolean {
        // The sender is built from this track data, and its send result becomes this method's
        // Boolean result.
        return withIO { EventReportSender(this@save).send(this) }
    }
}
