/*
 * Removes an existing copy of the target file when its path stays inside dirPath, then runs
 * MediaStoreDownload inside withIO with the same name, URL, callback and directory.
 */
package app.download

import com.eldero.android.platform.network.utils.withIO
import com.eldero.jmportal.business.jssdk.download.DownPlugin
import kotlin.jvm.internal.Ref
import org.apache.cordova.CallbackContext
import java.io.File

internal class FileDownloadTask(
    private val dirPath: String,
    private val fileNameHolder: Ref.ObjectRef<String?>,
    private val plugin: DownPlugin,
    private val url: String,
    private val callback: CallbackContext
) {
    suspend fun run() {
        // No separator is inserted here: dirPath "/d/" and name "x.pdf" give "/d/x.pdf", while
        // "/d" gives "/dx.pdf", which isInsideDir rejects.
        val destFile = File(dirPath + fileNameHolder.element)
        if (isInsideDir(destFile) && destFile.exists()) {
            destFile.delete()
        }
        withIO {
            MediaStoreDownload(
                plugin,
                fileNameHolder.element,
                url,
                callback,
                dirPath
            ).run()
        }
    }

    private fun isInsideDir(file: File): Boolean {
        return runCatching {
            // The added separator keeps "/d" from matching "/dx"; any error while resolving the
            // paths gives false.
            val base = File(dirPath).canonicalPath.trimEnd(File.separatorChar) + File.separator
            file.canonicalPath.startsWith(base)
        }.getOrDefault(false)
    }
}
