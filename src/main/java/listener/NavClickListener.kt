package listener

import android.view.View
import com.eldero.jmportal.business.jssdk.intent.JSSDKWebViewActivity

/**
 * The web container's navigation: 0 top-bar back and 3 system back go back in the page history or
 * close, 1 closes, 2 reloads the page that was asked for (clearing the load error, so it shows again).
 */
class NavClickListener(private val activity: JSSDKWebViewActivity, private val kind: Int) : (View) -> Unit, () -> Unit {
    override fun invoke(view: View) = invoke()

    override fun invoke() {
        when (kind) {
            1 -> activity.finish()
            2 -> { activity.goBackEnabled = false; activity.loadUrl(activity.intent.getStringExtra("url") ?: "") }
            else -> activity.handleBack()
        }
    }
}
