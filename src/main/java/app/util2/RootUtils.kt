package app.util2

import android.os.Build
import java.io.File

/** The root and emulator checks of the launch screen. */
object RootUtils {

    /** Runs the command; its first output line, or null when it fails or prints nothing. */
    @JvmStatic
    fun execCommand(command: Array<String>): String? = try {
        val process = Runtime.getRuntime().exec(command)
        process.inputStream.bufferedReader().use { it.readLine() }.also { process.destroy() }
    } catch (e: Exception) {
        null
    }

    /** True when a Superuser app is installed in the system partition. */
    @JvmStatic
    fun isSuperUserApkAvailable(): Boolean = File("/system/app/Superuser.apk").exists()

    /** True when the build fields name an emulator. */
    @JvmStatic
    fun isEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
            Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
            Build.MANUFACTURER.contains("Genymotion") || Build.HARDWARE == "goldfish" ||
            Build.HARDWARE == "ranchu" || Build.PRODUCT.startsWith("sdk") ||
            (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
}
