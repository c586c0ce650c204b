package app.concurrent

import android.content.Context
import java.io.File
import java.util.zip.ZipInputStream

/**
 * TaskRunnable's case 12 on its own (that merged class's other cases need a dozen modules this build
 * does not hold): copies assets/bundles.zip to dir/bundles.zip and unpacks it into dir, skipping
 * `__MACOSX/` entries; a failed copy skips unpacking.
 */
class BundleCopyRunnable(private val dir: String, private val app: Context) : Runnable {
    override fun run() {
        val zip = File("$dir/bundles.zip")
        zip.parentFile?.mkdirs()
        val copied = try {
            app.assets.open("bundles.zip").use { input -> zip.outputStream().buffered().use { input.copyTo(it) } }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        if (!copied || dir.isEmpty()) return
        ZipInputStream(zip.inputStream()).use { entries ->
            while (true) {
                val entry = entries.nextEntry ?: break
                if (entry.name.contains("__MACOSX/")) continue
                val out = File(dir + File.separator + entry.name)
                if (entry.isDirectory) { out.mkdirs(); continue }
                out.parentFile?.mkdirs()
                out.outputStream().use { entries.copyTo(it) }
            }
        }
    }
}
