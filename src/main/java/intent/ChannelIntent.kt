package intent

import com.eldero.jmportal.business.channel.data.model.Channel
import com.eldero.jmportal.business.channel.data.model.NoticeParameterResponse

/**
 * What ChannelMainActivity asks ChannelRequester for. The answer is the same intent with its data
 * filled in (null in the request, and when nothing came back).
 */
sealed class ChannelIntent

/** The site's channels as the gateway gives them now. */
data class ChannelList(val siteId: String, val channels: List<Channel>?) : ChannelIntent()

/** The site's channels stored from the gateway's last answer, shown before the new one arrives. */
data class ChannelTree(val siteId: String, val channels: List<Channel>?) : ChannelIntent()

/** The notice the gateway asks the app to show at start. */
data class NoticeResult(val noticeData: NoticeParameterResponse.NoticeData?) : ChannelIntent()

/** Refreshes the signed-in user's token; it has no answer. */
object RefreshToken : ChannelIntent()
