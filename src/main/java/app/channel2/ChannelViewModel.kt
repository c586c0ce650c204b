package app.channel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.eldero.jmportal.business.channel.data.model.Channel

/** TestActivity's view model: the channel list of a site, loaded by [loadList]. */
class ChannelViewModel : ViewModel() {
    val channelsLiveData = MutableLiveData<List<Channel>>()

    suspend fun loadList(siteId: String) = loadList(siteId, this)
}
