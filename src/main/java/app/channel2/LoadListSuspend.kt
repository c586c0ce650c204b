/*
 * Fetches channels from the URL through withIO and publishes the list to the view model only when
 * it is non-null and non-empty.
 */
package app.channel2

import com.eldero.android.platform.network.utils.withIO
import request.loadChannels

suspend fun loadList(
    url: String,
    viewModel: ChannelViewModel
) {
    val list = withIO { loadChannels(url) }
    if (!list.isNullOrEmpty()) {
        viewModel.channelsLiveData.value = list
    }
}
