package com.eldero.android.platform.spannablex.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

/**
 * 高亮可点击文字：使用 color（和 typeface），没有下划线，点击时调用 pClickListener
 */
class HighlightSpan @JvmOverloads constructor(
    @ColorInt private val color: Int,
    private val typeface: Typeface? = null,
    private val pClickListener: ((View) -> Unit)? = null
) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
        typeface?.let { ds.typeface = it }
    }

    override fun onClick(widget: View) {
        pClickListener?.invoke(widget)
    }
}
