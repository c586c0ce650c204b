/*
 * Reports one crash or ANR log with the same record fields AnalyticsManager2.reportLogFile builds,
 * but suspends the caller until the upload finishes instead of starting a thread.
 */
package app.analytics

import android.os.Build
import com.eldero.android.platform.logdog.LogDog
import com.eldero.android.platform.network.utils.withIO
import java.io.File
import app.util3.AppUtils

/**
 * 上报崩溃 / ANR 日志文件，上报成功后按需删除本地日志文件。
 */
class CrashLogDeleter(
    private val manager: AnalyticsManager2,
    private val reportType: Int,
    private val logFile: File,
    private val deleteAfterReport: Boolean,
) {

    /**
     * Despite the name, this first reports the file; the file is deleted only when the report call
     * returns true and deleteAfterReport is set, and the delete result is logged.
     */
    suspend fun delete() {
        val options = manager.configOptions
        val userId = options.userID
            .takeUnless { it == "未知" }
            ?: manager.eCode
        val appAttr = options.jmubaConfigOptions
        val trackData = CrashTrackData(
            userId,
            AppUtils.formatDate(System.currentTimeMillis()),
            appAttr.appName,
            appAttr.appVersion,
            manager.eCode,
            if (AppUtils.isHarmonyOs()) "Harmonyos" else "Android",
            Build.BRAND,
            Build.MODEL,
            Build.VERSION.RELEASE,
            when (reportType) {
                // Types other than 1, 2 and 3 throw NoWhenBranchMatchedException.
                1 -> 1
                2 -> 2
                3 -> 3
                else -> throw NoWhenBranchMatchedException()
            },
            AnalyticsManager2.NETWORK_NAMES[manager.getNetworkType() - 1],
            appAttr.channelID,
        )
        val success = withIO { CrashReportCoroutine(trackData, logFile).run(this) }
        if (success && deleteAfterReport) {
            LogDog.d("delete crash log file result: ${logFile.delete()}")
        }
    }
}
