package app.analytics

import app.util.AppUtils
import com.eldero.android.platform.network.utils.withIO
import java.util.UUID

internal class ReportInfoSaver(
    private val request: AnalyticsManager2,
    private val reportType: Int
) {

    suspend fun save() {
        // appId is a fresh random UUID on every save.
        val info = AccessDepthTrackData(
            // "未知" marks an unknown user id; the eCode is used instead
            userId = request.configOptions.userId?.takeIf { it != "未知" } ?: request.eCode,
            appId = UUID.randomUUID().toString(),
            accessTime = AppUtils.formatDate(System.currentTimeMillis()),
            appName = request.configOptions.appInfo.appVersion,
            screenNavigationDepth = reportType,
            device = request.configOptions.appInfo.channelID
        )

        // The depth counter is reset only when the send succeeds. On failure it keeps its value.
        if (info.save()) {
            TrackPrefs.pageAccessDepth = 0
        }
    }

    private suspend fun AccessDepthTrackData.save(): Boolean {
        // Returns the send result from inside withIO.
        return withIO { EventReportSender(this@save).send() }
    }
}
