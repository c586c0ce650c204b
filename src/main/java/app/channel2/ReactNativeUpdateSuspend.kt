/*
 * Asks the update service held in the activity's loadingView to update React Native with the
 * user's phone and email, and does nothing when no service is set.
 */
package app.channel2

import com.eldero.jmportal.business.channel.ui.ChannelMainActivity

suspend fun reactNativeUpdate(
    activity: ChannelMainActivity
) {
    activity.loadingView.value?.let { updateService ->
        val phone = activity.emptyView.value?.userPhone
        val email = activity.emptyView.value?.userEmail
        updateService.updateReactNative(phone, email)
    }
}
