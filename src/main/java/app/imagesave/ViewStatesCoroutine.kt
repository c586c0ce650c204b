/*
 * Suspend block, launched on the activity's lifecycleScope, that passes the stored splash picture
 * string to viewStates.saveImage.
 */
package app.imagesave

import com.eldero.jmportal.business.launch.ui.LaunchActivity
import kotlinx.coroutines.CoroutineScope

class ViewStatesCoroutine(
        private val activity: LaunchActivity,
        private val message: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewStates = activity.viewStates
        viewStates.saveImage(message)
    }
}
