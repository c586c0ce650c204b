package com.eldero.android.platform.spannablex

import android.graphics.Color
import android.text.Spanned
import com.eldero.android.platform.spannablex.span.HighlightSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReplaceSpanTest {

    @Test
    fun eachMatchGetsTheFactorysSpanOrReplacementText() {
        val text = "read 《A》 and 《B》, then 《A》 again"
            .replaceSpan("《A》") { HighlightSpan(Color.BLUE) }
            .replaceSpan("《B》") { "<B>" }
            .replaceSpan("") { "never" } as Spanned

        assertEquals("read 《A》 and <B>, then 《A》 again", text.toString())
        val spans = text.getSpans(0, text.length, HighlightSpan::class.java)
        assertEquals(listOf(5 to 8, 23 to 26), spans.map { text.getSpanStart(it) to text.getSpanEnd(it) }.sortedBy { it.first })
    }
}
