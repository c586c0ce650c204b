/* Stand-in for uCrop's image engine interface (com.yalantis.ucrop via PictureSelector's ucrop module, not served here). */
package com.yalantis.ucrop

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

interface UCropImageEngine {
    fun loadImage(context: Context, url: String, imageView: ImageView)

    fun loadImage(context: Context?, uri: Uri?, maxWidth: Int, maxHeight: Int, listener: OnCallbackListener<Bitmap>?)

    fun interface OnCallbackListener<T> {
        fun onCall(data: T?)
    }
}
