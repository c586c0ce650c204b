/*
 * Stand-in for uCrop's UCrop (PictureSelector's ucrop module, not served here), with only the
 * members the app calls. It has no crop screen: start() crops the picture at once to the options'
 * aspect ratio around its centre, writes it to the destination and answers the fragment as uCrop's
 * screen does (RESULT_OK with the output uri and size extras).
 */
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.fragment.app.Fragment

class UCrop private constructor(private val source: Uri, private val destination: Uri) {
    private var options = Options()

    fun withOptions(options: Options) = apply { this.options = options }

    fun setImageEngine(engine: UCropImageEngine) = apply { }

    fun start(activity: Activity, fragment: Fragment, requestCode: Int) {
        val resolver = activity.contentResolver
        val picture = resolver.openInputStream(source)!!.use { BitmapFactory.decodeStream(it) }
        var w = picture.width
        var h = (w * options.ratioY / options.ratioX).toInt()
        if (h > picture.height) { h = picture.height; w = (h * options.ratioX / options.ratioY).toInt() }
        val cropped = Bitmap.createBitmap(picture, (picture.width - w) / 2, (picture.height - h) / 2, w, h)
        resolver.openOutputStream(destination)!!.use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        @Suppress("DEPRECATION")
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, Intent().putExtra(EXTRA_OUTPUT_URI, destination)
            .putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, w).putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, h))
    }

    /** The crop screen's settings; this stand-in uses the aspect ratio. */
    class Options {
        internal var ratioX = 1f
        internal var ratioY = 1f

        fun withAspectRatio(x: Float, y: Float) { ratioX = x; ratioY = y }
        fun setHideBottomControls(hide: Boolean) {}
        fun setFreeStyleCropEnabled(enabled: Boolean) {}
        fun setShowCropFrame(show: Boolean) {}
        fun setShowCropGrid(show: Boolean) {}
        fun setCircleDimmedLayer(circle: Boolean) {}
        fun isCropDragSmoothToCenter(smooth: Boolean) {}
        fun setSkipCropMimeType(vararg mimeTypes: String) {}
        fun isForbidCropGifWebp(forbid: Boolean) {}
        fun isForbidSkipMultipleCrop(forbid: Boolean) {}
        fun setMaxScaleMultiplier(multiplier: Float) {}
        fun setStatusBarColor(color: Int) {}
    }

    companion object {
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        const val EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth"
        const val EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight"

        @JvmStatic
        fun of(source: Uri, destination: Uri, list: ArrayList<*>?): UCrop = UCrop(source, destination)
    }
}
