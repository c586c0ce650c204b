package com.eldero.android.platform.tiptools.toast

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import com.eldero.android.platform.tiptools.R

/**
 * 需要指定 Toast 出现位置的 ToastFactory
 * @param gravity Toast 的显示位置
 * @param layout Toast 使用的布局，需包含 id 为 android.R.id.message 的 TextView
 * @param xOffset 水平偏移
 * @param yOffset 垂直偏移
 */
open class ToastGravityFactory @JvmOverloads constructor(
    val gravity: Int = Gravity.CENTER,
    @LayoutRes val layout: Int = R.layout.layout_tiptools_toast_gravity,
    val xOffset: Int = 0, val yOffset: Int = 0
) : ToastFactory {
    override fun onCreate(
        context: Context, message: CharSequence, duration: Int, tag: Any?
    ): Toast? = Toast.makeText(context, message, duration).also { toast ->
        val view = View.inflate(context, layout, null)
        // The layout must contain a TextView with id android.R.id.message, otherwise findViewById
        // returns null and this throws.
        view.findViewById<TextView>(android.R.id.message).text = message
        // makeText supplies the duration; its own view is replaced by the inflated layout.
        toast.view = view
        // Offsets are in pixels, measured from the edge chosen by gravity.
        toast.setGravity(gravity, xOffset, yOffset)

    }
}
