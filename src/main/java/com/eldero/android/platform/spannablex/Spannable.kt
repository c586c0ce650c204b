package com.eldero.android.platform.spannablex

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * 把文本中每处 text（ignoreCase 时忽略大小写）交给 factory：返回 CharSequence 时替换这段文字，
 * 返回其它对象时把它作为 span 设置在这段文字上，返回 null 时保持原样。
 * An empty text changes nothing. The result keeps the spans already on the receiver.
 */
fun CharSequence.replaceSpan(
    text: String,
    ignoreCase: Boolean = false,
    factory: (MatchResult) -> Any?
): CharSequence {
    if (text.isEmpty()) return this
    val options = if (ignoreCase) setOf(RegexOption.IGNORE_CASE) else emptySet()
    val builder = SpannableStringBuilder(this)
    // Matches are applied from the end, so replacing one keeps the earlier ranges valid.
    Regex(Regex.escape(text), options).findAll(this).toList().asReversed().forEach { match ->
        val start = match.range.first
        val end = match.range.last + 1
        when (val result = factory(match)) {
            null -> Unit
            is CharSequence -> builder.replace(start, end, result)
            else -> builder.setSpan(result, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return builder
}
