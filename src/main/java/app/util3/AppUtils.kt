package app.util3

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import app.bridge.WebViewLauncher
import java.io.File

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

    /** The screen width in pixels. */
    @JvmStatic
    fun getScreenWidth(): Int = app.resources.displayMetrics.widthPixels
    /** Opens the url in the app's web view with its top bar shown and back navigation on. */
    @JvmStatic
    fun openWebView(launcher: WebViewLauncher, context: Context, url: String?) {
        launcher.openWebView(context, "", url ?: "", "0", "1")
    }
}
