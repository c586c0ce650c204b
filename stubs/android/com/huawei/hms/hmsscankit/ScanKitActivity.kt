/*
 * Stand-in for Huawei HMS ScanKit's scan screen (com.huawei.hms:scan is not served). There is no
 * camera preview: the screen asks for a picture (ACTION_GET_CONTENT for an image), as ScanKit's
 * "from album" button does, and reads the code in it with ZXing. A code found answers RESULT_OK
 * with an HmsScan under ScanUtil.RESULT; no picture or no code answers RESULT_CANCELED.
 */
package com.huawei.hms.hmsscankit

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.huawei.hms.ml.scan.HmsScan

class ScanKitActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != PICK_IMAGE) return
        val text = data?.data?.let { decode(it) }
        if (text == null) {
            setResult(RESULT_CANCELED)
        } else {
            setResult(RESULT_OK, Intent().putExtra(ScanUtil.RESULT, HmsScan(text)))
        }
        finish()
    }

    private fun decode(uri: Uri): String? {
        val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return null
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return try {
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            null
        }
    }

    companion object {
        const val PICK_IMAGE = 1
    }
}
