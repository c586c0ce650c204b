package app.util3

import android.annotation.SuppressLint
import android.app.Application
import android.content.pm.PackageManager
import java.io.File

/**
 * The app's utility holder (Blankj-style): the Application the app sets at start, and app checks.
 */
@SuppressLint("StaticFieldLeak")
object AppUtils {

    /** The application; set once at start (Java callers read the static field). */
    lateinit var app: Application

    /** True when the package is installed and enabled. */
    @JvmStatic
    fun isAppEnabled(packageName: String): Boolean = try {
        app.packageManager.getApplicationInfo(packageName, 0).enabled
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** The file at [path]; null for a null or blank path. */
    @JvmStatic
    fun toFileOrNull(path: String?): File? = if (path.isNullOrBlank()) null else File(path)

    /** The screen width in pixels. */
    @JvmStatic
    fun getScreenWidth(): Int = app.resources.displayMetrics.widthPixels
}
