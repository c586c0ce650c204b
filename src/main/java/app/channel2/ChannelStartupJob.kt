/*
 * Starts the channel screen by first showing the popup menu. When loadingView has a value, it
 * passes the phone and email from emptyView to updateReactNative; either may be null. It then
 * transmits a local channel request for siteId2, followed by a remote one.
 */
package app.channel2

import channelapi.GetChannelFromLocal
import channelapi.GetChannelFromRemote
import com.eldero.jmportal.business.channel.ui.ChannelMainActivity
import kotlinx.coroutines.CoroutineScope

class ChannelStartupJob(
    private val activity: ChannelMainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.popupMenu.value.show()

        activity.loadingView.value?.let { updateService ->
            updateService.updateReactNative(activity.emptyView.value?.userPhone, activity.emptyView.value?.userEmail)
        }

        activity.channelRequester.transmit(GetChannelFromLocal(activity.siteId2, null))
        activity.channelRequester.transmit(GetChannelFromRemote(activity.siteId2, null))
    }
}
