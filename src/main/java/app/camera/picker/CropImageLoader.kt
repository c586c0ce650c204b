/*
 * Implements the uCrop image engine with Coil. One overload loads a URL string straight into an
 * ImageView with a crossfade. The other decodes a Uri into a Bitmap, bounded in size when both
 * limits are positive, and hands it to a listener. Both return without loading anything when
 * ActivityCompatHelper.assertValidRequest rejects the context.
 */
package app.camera.picker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.yalantis.ucrop.UCropImageEngine

class CropImageLoader : UCropImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        val builder = ImageRequest.Builder(context)
        builder.crossfade(true)
        builder.data(url)
        builder.target(imageView)
        val request = builder.build()
        context.imageLoader.enqueue(request)
    }

    override fun loadImage(
        context: Context?,
        uri: Uri?,
        maxWidth: Int,
        maxHeight: Int,
        listener: UCropImageEngine.OnCallbackListener<Bitmap>?
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        context?.let {
            val builder = ImageRequest.Builder(it)
            // A size is set only when both bounds are positive, so 0 or a negative value for
            // either one leaves the request without an explicit size.
            if (maxWidth > 0 && maxHeight > 0) {
                builder.size(maxWidth, maxHeight)
            }
            builder.data(uri)
            // Hardware bitmaps are turned off because their pixels cannot be read back or drawn
            // onto a software canvas, and the listener receives the raw Bitmap.
            builder.allowHardware(false)
            // The load runs asynchronously; the listener receives null when it fails or the
            // result is not a BitmapDrawable.
            builder.target(
                onError = { listener?.onCall(null) },
                onSuccess = { drawable -> listener?.onCall((drawable as? BitmapDrawable)?.bitmap) }
            )
            val request = builder.build()
            it.imageLoader.enqueue(request)
        }
    }
}
