/*
 * Downloads an image by URL with Coil, writes it as a PNG into the shared DCIM folder, then shows
 * a toast with the outcome. saveImage runs the whole load-and-write on the IO dispatcher through
 * withIO, and loadBitmap turns any load failure into null. On Android Q and later the image goes
 * through MediaStore as a pending entry that is published once written. Older versions write a
 * file directly and ask the media scanner to index it. Any result other than true, including null
 * for a missing bitmap, leads to the failure toast.
 */
package app.imagesave

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import app.util3.AppUtils
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.eldero.android.platform.architecture.ui.state.StateHolder
import com.eldero.android.platform.network.utils.withIO
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ImageSaver : StateHolder() {

     /**
      * Returns the loaded Drawable, or null when loading fails; a non-success result fails the
      * SuccessResult cast and lands in the catch, so it also yields null.
      */
     private suspend fun loadBitmap(url: String): Any? {
        try {
            val imageLoader = ImageLoader.Builder(AppUtils.app).build()
            val requestBuilder = ImageRequest.Builder(AppUtils.app)
            requestBuilder.data(url)
            val result = imageLoader.execute(requestBuilder.build())
            return (result as SuccessResult).drawable
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    suspend fun saveImage(url: String) {
        val saved = withIO {
            var bmp: Bitmap? = null
            val rb = loadBitmap(url)
            // Only bitmap-backed drawables can be compressed; any other drawable type leaves bmp
            // null and ends the save.
            if (rb is BitmapDrawable) {
                bmp = rb.bitmap
            }
            if (bmp == null) return@withIO null
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                val currentTimeMillis = System.currentTimeMillis()
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, "meeting_$currentTimeMillis.png")
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                // MediaStore dates are in seconds, hence the division by 1000.
                values.put(MediaStore.MediaColumns.DATE_ADDED, currentTimeMillis / 1000)
                values.put(MediaStore.MediaColumns.DATE_MODIFIED, currentTimeMillis / 1000)
                // If the entry stays pending, it expires 86,400,000 ms (one day) after creation.
                values.put(MediaStore.MediaColumns.DATE_EXPIRES, (currentTimeMillis + 86400000L) / 1000)
                values.put(MediaStore.MediaColumns.IS_PENDING, 1)
                val resolver = AppUtils.app.contentResolver
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return@withIO false
                try {
                    // A null output stream counts as a failed compress.
                    val compressed = resolver.openOutputStream(uri)?.use { outputStream -> bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream) } ?: false
                    if (!compressed) return@withIO false
                    // Publish the entry once the image data is written
                    values.clear()
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    values.putNull(MediaStore.MediaColumns.DATE_EXPIRES)
                    resolver.update(uri, values, null, null)
                    return@withIO true
                } catch (e: IOException) {
                    // Removes the half-written pending row; the two-argument delete used here
                    // needs API R.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                        resolver.delete(uri, null)
                    }
                    return@withIO false
                }
            } else {
                val storePath = Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_DCIM
                val appDir = File(storePath)
                if (!appDir.exists()) {
                    appDir.mkdir()
                }

                val fileName = "meeting_" + System.currentTimeMillis() + ".png"
                val file = File(appDir, fileName)

                try {
                    val fos = FileOutputStream(file)
                    val isSuccess = bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.flush()
                    fos.close()
                    val uri = Uri.fromFile(file)
                    // The broadcast asks the media scanner to add the new file to the gallery.
                    AppUtils.app.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri))
                    return@withIO isSuccess
                } catch (e: IOException) {
                    e.printStackTrace()
                    return@withIO false
                }
            }
        }
        // saved is Boolean?, so comparing with true also treats null (no bitmap) as failure.
        if (saved == true) {
            Toast.makeText(AppUtils.app, "保存图片成功", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(AppUtils.app, "保存图片失败", Toast.LENGTH_SHORT).show()
        }
    }
}
