package app.push2

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import app.util3.AppUtils
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/** Network checks (Blankj NetworkUtils shape). */
object NetworkUtils {

    /** The analytics back end's host; initAnalyticsSDK sets it from the SDK options. */
    @JvmField
    var baseUrl: String = ""

    enum class NetworkType { NETWORK_ETHERNET, NETWORK_WIFI, NETWORK_5G, NETWORK_4G, NETWORK_3G, NETWORK_2G, NETWORK_UNKNOWN, NETWORK_NO }

    /** The type of the active network; NETWORK_NO when none is connected. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getNetworkType(): NetworkType {
        val cm = AppUtils.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo
        if (info == null || !info.isConnected) return NetworkType.NETWORK_NO
        return when (info.type) {
            ConnectivityManager.TYPE_ETHERNET -> NetworkType.NETWORK_ETHERNET
            ConnectivityManager.TYPE_WIFI -> NetworkType.NETWORK_WIFI
            ConnectivityManager.TYPE_MOBILE -> when (info.subtype) {
                TelephonyManager.NETWORK_TYPE_NR -> NetworkType.NETWORK_5G
                TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> NetworkType.NETWORK_4G
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> NetworkType.NETWORK_2G
                TelephonyManager.NETWORK_TYPE_UNKNOWN -> NetworkType.NETWORK_UNKNOWN
                else -> NetworkType.NETWORK_3G
            }
            else -> NetworkType.NETWORK_UNKNOWN
        }
    }

    /** Whether an active network is connected (GsStatusView picks its no-network view by it). */
    @JvmStatic
    fun isNetworkConnected(): Boolean = getNetworkType() != NetworkType.NETWORK_NO

    /**
     * Writes one zip [entry] to destDir/[name] (a folder entry makes the folder) and adds that file
     * to [files]; false when the folder or file cannot be made.
     */
    @JvmStatic
    fun extractEntry(destDir: File, files: MutableList<File>, zip: ZipFile, entry: ZipEntry, name: String): Boolean {
        val file = File(destDir, name)
        files.add(file)
        if (entry.isDirectory) return file.isDirectory || file.mkdirs()
        val parent = file.parentFile ?: return false
        if (!parent.isDirectory && !parent.mkdirs()) return false
        zip.getInputStream(entry).use { input -> file.outputStream().use { input.copyTo(it) } }
        return true
    }
    /** Upper-case hex bytes joined by colons, e.g. "D7:6F:B4" (the signing certificate's fingerprint form). */
    @JvmStatic
    fun bytesToHex(bytes: ByteArray): String = bytes.joinToString(":") { "%02X".format(it) }
}
