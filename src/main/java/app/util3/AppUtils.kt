package app.util3

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import app.bridge.WebViewLauncher
import app.analytics.FileNamePrefixFilter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's utility holder (Blankj-style): the Application the app sets at start, and app checks.
 */
@SuppressLint("StaticFieldLeak")
object AppUtils {

    /** The application; set once at start (Java callers read the static field). */
    lateinit var app: Application

    /** The application (the name UtilsConfig/AppContextHolder callers use). */
    @JvmStatic
    fun getApplication(): Application = app

    /** The file at the path, or null for a blank path. */
    @JvmStatic
    fun toFileOrNull(path: String?): File? = if (path.isNullOrBlank()) null else File(path)

    /** True when the package is installed and enabled. */
    @JvmStatic
    fun isAppEnabled(packageName: String): Boolean = try {
        app.packageManager.getApplicationInfo(packageName, 0).enabled
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** xCrash's log dir (its default): files/tombstones. */
    @JvmStatic
    fun logDir(): File = File(app.filesDir, "tombstones")

    /** The log files in [logDir] whose names start with [prefix]. */
    @JvmStatic
    fun listLogFiles(prefix: String): List<File> =
        logDir().listFiles(FileNamePrefixFilter(prefix))?.toList() ?: emptyList()

    /** The start time in an xCrash file name "tombstone_<time>_..."; a renamed "crash_<time>.txt" gives it back too. */
    @JvmStatic
    fun parseTimestampFromName(file: File): String =
        file.name.substringAfter('_').substringBefore('_').substringBefore('.')

    /** Renames an xCrash file to crash_<time>.txt in its dir; true when renamed. */
    @JvmStatic
    fun renameToCrash(file: File): Boolean = file.renameTo(File(file.parent, "crash_${parseTimestampFromName(file)}.txt"))

    /** Renames an xCrash ANR file to anr_<time>.txt in its dir; true when renamed. */
    @JvmStatic
    fun renameToAnr(file: File): Boolean = file.renameTo(File(file.parent, "anr_${parseTimestampFromName(file)}.txt"))

    /**
     * The file behind a picker's uri: a file uri's own path; a content uri's _data path when the
     * provider gives one, else a copy of its content in the cache dir under its display name.
     */
    @JvmStatic
    fun getFileFromUri(context: Context, uri: android.net.Uri): File {
        if (uri.scheme == "file") return File(uri.path!!)
        var name = "picked_${System.currentTimeMillis()}"
        context.contentResolver.query(uri, null, null, null, null)?.use { c ->
            if (c.moveToFirst()) {
                val data = c.getColumnIndex("_data")
                if (data >= 0 && !c.isNull(data) && File(c.getString(data)).isFile) return File(c.getString(data))
                val display = c.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
                if (display >= 0 && !c.isNull(display)) name = File(c.getString(display)).name
            }
        }
        val copy = File(context.cacheDir, name)
        context.contentResolver.openInputStream(uri)!!.use { input -> copy.outputStream().use { input.copyTo(it) } }
        return copy
    }

    /** The screen width in pixels. */
    @JvmStatic
    fun getScreenWidth(): Int = app.resources.displayMetrics.widthPixels
    /** Opens the url in the app's web view with its top bar shown and back navigation on. */
    @JvmStatic
    fun openWebView(launcher: WebViewLauncher, context: Context, url: String?) {
        launcher.openWebView(context, "", url ?: "", "0", "1")
    }


    /** dp to whole px at the screen's density, rounded. */
    @JvmStatic
    fun dipToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** px to whole dp at the screen's density, rounded. */
    @JvmStatic
    fun pxToDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** One step of a data-class hashCode: (hash + value.hashCode()) * 31. */
    @JvmStatic
    fun combineHash(hash: Int, value: String): Int = (hash + value.hashCode()) * 31

    /** HarmonyOS reports "harmony" from com.huawei.system.BuildEx.getOsBrand(). */
    @JvmStatic
    fun isHarmonyOs(): Boolean = try {
        Class.forName("com.huawei.system.BuildEx").getMethod("getOsBrand").invoke(null) == "harmony"
    } catch (e: Throwable) {
        false
    }

    /** Formats [millis] as "yyyy-MM-dd HH:mm:ss" (the report's event time). */
    @JvmStatic
    fun formatDate(millis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(millis))
}
