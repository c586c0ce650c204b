package app.util

import android.content.res.Resources
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** App-wide helpers merged under one name; only the members the callers use. */
object AppUtils {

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
