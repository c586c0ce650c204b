/*
 * Receives xCrash crash and ANR notifications, renames the reported log and passes the renamed
 * file to AnalyticsManager2 for upload.
 */
package app.analytics

import com.eldero.android.platform.logdog.LogDog
import app.util3.AppUtils
import java.io.File
import xcrash.ICrashCallback

/**
 * 崩溃 / ANR 日志文件回调：找到对应的日志文件后交给 [AnalyticsManager2] 上报。
 */
class LogFileCallback(private val owner: AnalyticsManager2, private val kind: Int) : ICrashCallback {

    /**
     * Kind 0 is a crash, reported as type 1; every other kind is an ANR, reported as type 3.
     */
    override fun onCrash(logPath: String?, emergency: String?) {
        when (kind) {
            0 -> {
                LogDog.d("crash log path: ${logPath ?: "(null)"}, emergency: ${emergency ?: "(null)"}")
                val file = logPath?.let { File(it) }
                // A null path or a false renameToCrash result reports nothing; otherwise the file
                // is crash_ plus the timestamp parsed from the original name, in the same folder.
                val renamed = file?.takeIf(AppUtils::renameToCrash)?.let {
                    File("${it.parent}/crash_${AppUtils.parseTimestampFromName(it)}.txt")
                }
                renamed?.let { owner.reportLogFile(it, 1) }
            }
            else -> {
                LogDog.d("anr log path: ${logPath ?: "(null)"}, emergency: ${emergency ?: "(null)"}")
                val file = logPath?.let { File(it) }
                // Same as the crash branch, with renameToAnr and an anr_ prefix.
                val renamed = file?.takeIf(AppUtils::renameToAnr)?.let {
                    File("${it.parent}/anr_${AppUtils.parseTimestampFromName(it)}.txt")
                }
                renamed?.let { owner.reportLogFile(it, 3) }
            }
        }
    }
}
