package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** App-wide helpers that R8 merged here; only the members the analytics models and reports use. */
object AppUtils {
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
