package app.camera.picker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView
import b2.g_2
import b2.p_2
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.yalantis.ucrop.UCropImageEngine
import engine.PictureImageEngine
import t1.r_2

class CropImageLoader : UCropImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        // Skips loading when the context's activity can no longer show images.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        val builder = g_2(context)
        builder.k = r_2()
        builder.c = url
        builder.c(imageView)
        val request = builder.a()
        PictureImageEngine.with(context).load(request)
    }

    override fun loadImage(
        context: Context?,
        uri: Uri?,
        maxWidth: Int,
        maxHeight: Int,
        listener: UCropImageEngine.OnCallbackListener<Bitmap>?
    ) {
        // The listener is not called when this check fails or the context is null.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        context?.let {
            val builder = g_2(it)
            // A size bound is applied only when both values are positive.
            if (maxWidth > 0 && maxHeight > 0) {
                builder.b(maxWidth, maxHeight)
            }
            builder.c = uri
            builder.q_2 = false
            val request = builder.a()
            // This assumes the load returns synchronously with a BitmapDrawable. Any other result
            // throws on the casts.
            val result = PictureImageEngine.with(it).load(request) as p_2
            listener?.onCall((result.a as BitmapDrawable).bitmap)
        }
    }
}
