package app.dialog

import android.content.Intent
import android.os.Environment
import android.widget.Toast
import androidx.core.content.FileProvider
import app.network.update.fileRequestCoroutine
import app.view.setVisible
import com.eldero.android.platform.network.progress.Progress
import com.eldero.android.platform.network.progress.ProgressListener
import com.eldero.android.platform.network.utils.runOnMain
import com.eldero.android.platform.network.utils.scopeLife
import com.eldero.android.platform.network.utils.withIO
import java.io.File

/**
 * "立即更新": downloads the APK as kpgs.apk into the app's external Download folder (the download
 * spec of MultiActionLambda case 14) with its progress in the dialog, then hands it to the
 * installer through the FileProvider. A failed download brings the buttons back; a finished one
 * closes the dialog unless the update is forced (type 2).
 */
class UpdateDownloadClickHandler(
    private val downloadUrl: String,
    private val fragment: VersionUpdateFragment,
    private val type: Int,
) : () -> Unit {
    override fun invoke() {
        val builder = fragment.dialogBuilder ?: return
        val binding = builder.binding ?: return
        binding.llPositive.setVisible(false)
        binding.btnUpdateNegative.setVisible(false)
        binding.clProgress.setVisible(true)
        val dir = fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val listener = object : ProgressListener() {
            override fun onProgress(p: Progress) = runOnMain {
                binding.progressBar.progress = p.progress()
                binding.tvUpdateProgress.text = "${p.progress()}%"
                binding.tvUpdateSize.text = "${p.currentSize()}/${p.totalSize()}"
            }
        }
        fragment.scopeLife {
            val apk = runCatching {
                withIO {
                    fileRequestCoroutine(this, downloadUrl) {
                        setDownloadFileName("kpgs.apk")
                        setDownloadDir(dir?.path ?: "")
                        setDownloadTempFile(true)
                        addDownloadListener(listener)
                    }
                }
            }.getOrNull()
            if (apk == null) {
                builder.showButtons()
                Toast.makeText(fragment.requireContext(), "下载失败，请重试", Toast.LENGTH_SHORT).show()
                return@scopeLife
            }
            if (type == 2) builder.showButtons() else fragment.dialog?.dismiss()
            install(apk)
        }
    }

    private fun install(apk: File) {
        val context = fragment.requireContext()
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", apk)
        context.startActivity(Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
