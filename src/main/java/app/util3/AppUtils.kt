package app.util3

import android.annotation.SuppressLint
import android.app.Application
import android.content.pm.PackageManager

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
}
