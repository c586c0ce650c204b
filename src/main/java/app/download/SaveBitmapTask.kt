/*
 * Fetches an image through DownPlugin.downloadFile and saves it as a PNG in DCIM. It returns null
 * when no bitmap is obtained, true when the image is written, and false otherwise. On versions
 * above Q it writes through MediaStore as a pending entry; on older versions it writes the file
 * directly and asks the media scanner to index it.
 */
package app.download

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.util3.AppUtils
import com.eldero.jmportal.business.jssdk.download.DownPlugin
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal class SaveBitmapTask(
    private val plugin: DownPlugin,
    private val imagePath: String?
) {
    suspend fun run(): Boolean? {
        val drawable = imagePath?.let { DownPlugin.downloadFile(plugin, it) }
        if (drawable !is BitmapDrawable) {
            return null
        }
        val bitmap = drawable.bitmap ?: return null
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            val values = ContentValues()
            val now = System.currentTimeMillis()
            values.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM
            )
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "kpgs_$now.png")
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            // MediaStore dates are in seconds: now = 5_000 ms gives 5, and the expiry one day
            // later is (5_000 + 86_400_000) / 1000 = 86_405.
            values.put(MediaStore.MediaColumns.DATE_ADDED, now / 1000)
            values.put(MediaStore.MediaColumns.DATE_MODIFIED, now / 1000)
            values.put(MediaStore.MediaColumns.DATE_EXPIRES, (now + 86400000) / 1000)
            // While the entry is pending it is hidden from other apps, so they cannot read a
            // half-written image.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1)
            val resolver = AppUtils.app.contentResolver
            val insertUri =
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false

            try {
                val ret = resolver.openOutputStream(insertUri)?.use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                } ?: false
                if (!ret) {
                    return false
                }
                // the entry stays pending until the image has been written and closed
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                // Setting DATE_EXPIRES to null together with the pending flag keeps the finished
                // entry from expiring.
                values.putNull(MediaStore.MediaColumns.DATE_EXPIRES)
                resolver.update(insertUri, values, null, null)
                return true
            } catch (e: IOException) {
                // After an IOException the entry is deleted and control falls through to return
                // false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    resolver.delete(insertUri!!, null)
                }
            }
        } else {
            val dcim =
                Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_DCIM
            val appDir = File(dcim)
            if (!appDir.exists()) {
                appDir.mkdir()
            }
            val fileName = "kpgs_" + System.currentTimeMillis() + ".png"
            val file = File(appDir, fileName)
            try {
                val inputStream = FileOutputStream(file)
                val ret =
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, inputStream)
                inputStream.flush()
                inputStream.close()
                // The broadcast asks the media scanner to add the new file to the gallery index.
                AppUtils.app.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(file)
                    )
                )
                // Returns the result of compress; an IOException instead prints the trace and
                // leads to false at the end.
                return ret
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return false
    }
}
