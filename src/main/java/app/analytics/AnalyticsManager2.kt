/*
 * Collects crash and ANR log files and reports each with device, app and network details. The
 * xCrash callbacks made here pass a fresh log's path to reportLogFile, which sends a
 * CrashTrackData on a new thread, while sweepCrashLogs hands logs left on disk to CrashLogDeleter.
 * Both paths read configOptions and eCode, which must be set before any report.
 */
package app.analytics

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import com.eldero.android.sdk.analytics.utils.GetLocationUtil
import java.io.File
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import app.util3.AppUtils
import xcrash.ICrashCallback

/** 埋点管理器：收集崩溃 / ANR 日志文件并在后台线程上报。 */
class AnalyticsManager2 {

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var configOptions: InternalConfigOptions
    var locationUtil: GetLocationUtil? = null

    lateinit var eCode: String
    var timestamp: Long = 0

    /**
     * Kind 0 is handled as a crash; LogFileCallback treats any other kind, such as 1 below, as an
     * ANR.
     */
    val crashCallback: ICrashCallback = LogFileCallback(this, 0)
    val anrCallback: ICrashCallback = LogFileCallback(this, 1)

    /**
     * Wi-Fi returns 4 at once. Otherwise the SIM operator code picks a carrier label. The result
     * is the 1-based position of the first NETWORK_NAMES entry equal to that label.
     */
    fun getNetworkType(): Int {
        val manager = configOptions.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return 4
        }

        val telephony = configOptions.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val operator = telephony?.simOperator
        // Example: operator "46003" gives 3, the third label, found at index 2, so the result is
        // 3; a null or unlisted operator gives "未知", the fifth entry, so 5.
        val networkType = when (operator?.let {
            when (it) {
                "46000" -> 0
                "46001" -> 1
                "46002" -> 2
                "46003" -> 3
                "46005" -> 4
                "46006" -> 5
                "46007" -> 6
                "46011" -> 7
                else -> -1
            }
        }) {
            0, 2, 6 -> "中国移动"
            1, 5 -> "中国联通"
            3, 4, 7 -> "中国电信"
            else -> "未知"
        }

        NETWORK_NAMES.indexOf(networkType).takeIf { it >= 0 }?.let { return it + 1 }

        return 5
    }

    fun reportLogFile(logFile: File, reportType: Int) {
        val userId = configOptions.userID.takeUnless { it == "未知" } ?: eCode
        val trackData = CrashTrackData(
            userId,
            AppUtils.formatDate(System.currentTimeMillis()),
            configOptions.jmubaConfigOptions.appName,
            configOptions.jmubaConfigOptions.appVersion,
            eCode,
            if (AppUtils.isHarmonyOs()) "Harmonyos" else "Android",
            Build.BRAND,
            Build.MODEL,
            Build.VERSION.RELEASE,
            when (reportType) {
                // Only types 1, 2 and 3 pass; any other throws NoWhenBranchMatchedException before
                // anything is sent.
                1 -> 1
                2 -> 2
                3 -> 3
                else -> throw NoWhenBranchMatchedException()
            },
            NETWORK_NAMES[getNetworkType() - 1],
            configOptions.jmubaConfigOptions.channelID,
        )

        // The caller returns at once while a new thread blocks on the report; the log is deleted
        // only when the report call returns true.
        thread { runBlocking { if (CrashReportCoroutine(trackData, logFile).run(this)) logFile.delete() } }
    }

    /**
     * Uploads the logs left by earlier runs (xCrash's *.xcrash files are first renamed to
     * crash_/anr_ files): crash logs as type 1, ANR logs as type 3, each deleted once sent.
     */
    suspend fun sweepCrashLogs() {
        // Renaming runs first so the crash and anr listings below pick up these files.
        AppUtils.listLogFiles("tombstone_").forEach {
            if (it.name.endsWith(".anr.xcrash")) AppUtils.renameToAnr(it) else AppUtils.renameToCrash(it)
        }
        // Each delete() suspends until its upload finishes, so logs are sent one at a time.
        AppUtils.listLogFiles("crash").forEach { CrashLogDeleter(this, 1, it, true).delete() }
        AppUtils.listLogFiles("anr").forEach { CrashLogDeleter(this, 3, it, true).delete() }
    }

    companion object {
        /** Names of the network types 1..5 that getNetworkType returns. */
        val NETWORK_NAMES = listOf("中国移动", "中国联通", "中国电信", "WIFI", "未知")
    }
}
