/*
 * Suspend block that, when the activity has an agreement service, starts its agreement flow with a
 * caseId-0 LaunchCallback to receive the result.
 */
package app.imagesave

import com.eldero.jmportal.business.launch.ui.LaunchActivity
import kotlinx.coroutines.CoroutineScope

class AgreementInitCoroutine(private val activity: LaunchActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val value = activity.agreementService
        if (value != null) {
            val callback = LaunchCallback(activity, 0)
            value.initAgreement(activity, callback)
        }
    }
}
