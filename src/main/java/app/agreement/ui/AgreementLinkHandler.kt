/*
 * Serves two roles chosen by mode. Odd modes act as span factories for replaceSpan, building a
 * blue HighlightSpan whose click listener is a new handler with the mode one lower. Even modes act
 * as that listener and open an agreement web page through the service's webViewSpi.
 */
package app.agreement.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import com.eldero.android.platform.spannablex.span.HighlightSpan
import com.eldero.jmportal.business.agreement.spi.AgreementService
import app.prefs2.AppConfig
import app.util3.AppUtils

/**
 * 超链接相关处理
 */
class AgreementLinkHandler(
    private val service: AgreementService,
    private val context: Context,
    private val mode: Int
) : (Any?) -> Any {

    /**
     * Example: mode 3 builds a span whose listener has mode 2, so a tap opens the second page; any
     * mode other than 1, 3 or 5 maps to listener mode 6.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createLinkSpan(match: MatchResult): Any = when (mode) {
        1 -> HighlightSpan(Color.parseColor("#1677FF"), pClickListener = AgreementLinkHandler(service, context, 0) as (View?) -> Unit)
        3 -> HighlightSpan(Color.parseColor("#1677FF"), pClickListener = AgreementLinkHandler(service, context, 2) as (View?) -> Unit)
        5 -> HighlightSpan(Color.parseColor("#1677FF"), pClickListener = AgreementLinkHandler(service, context, 4) as (View?) -> Unit)
        else -> HighlightSpan(Color.parseColor("#1677FF"), pClickListener = AgreementLinkHandler(service, context, 6) as (View?) -> Unit)
    }

    private fun onClick(view: View) {
        // A null webViewSpi makes the tap do nothing.
        service.webViewSpi?.let {
            when (mode) {
                0, 4 -> AppUtils.openWebView(it, context, AppConfig.httpUrl + "jmopen_files/webapp/html5/yhxyuezph/index.html")
                else -> AppUtils.openWebView(it, context, AppConfig.httpUrl + "jmopen_files/webapp/html5/yszcjkcud/index.html")
            }
        }
    }

    // 偶数模式处理点击，其余模式生成高亮链接
    override operator fun invoke(viewOrMatch: Any?): Any = when (mode) {
        // viewOrMatch must be a View for even modes and a MatchResult for the rest, or the cast throws
        // ClassCastException.
        0, 2, 4, 6 -> onClick(viewOrMatch as View)
        else -> createLinkSpan(viewOrMatch as MatchResult)
    }
}
