/*
 * Acts as a click callback chosen by kind: 0 finishes the activity, 1 calls openAgreementActivity
 * with true, other kinds with false, and a null service does nothing.
 */
package app.about

import app.bridge.AgreementService2
import android.view.View
import com.eldero.jmportal.business.about.AboutUsActivity

class AboutUsClickHandler(
    val activity: AboutUsActivity,
    val kind: Int,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        when (kind) {
            0 -> activity.finish()
            1 -> (activity.lazyDelegate.value as AgreementService2?)?.openAgreementActivity(activity, true)
            else -> (activity.lazyDelegate.value as AgreementService2?)?.openAgreementActivity(activity, false)
        }
    }
}
