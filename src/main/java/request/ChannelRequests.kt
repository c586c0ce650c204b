package request

import app.prefs2.AppConfig
import com.eldero.android.platform.serializer.deserialize
import com.eldero.android.platform.serializer.serialize
import com.eldero.jmportal.business.channel.data.model.Channel
import com.eldero.jmportal.business.channel.data.model.ChannelFirstResponse
import com.eldero.jmportal.business.channel.data.model.NoticeParameterResponse
import com.tencent.mmkv.MMKV
import json.GlobalJson
import kotlinx.serialization.builtins.ListSerializer
import network.GatewayClient
import org.json.JSONObject
import kotlin.coroutines.cancellation.CancellationException

private val channelKv get() = MMKV.defaultMMKV()

/**
 * The site's channels from the gateway (kpgsjmportal/getChannels), sent with the flag stored from the
 * last answer. The answer's flag and channels are stored (ChannelFlags reads the flag) and its grey
 * mode applied. Null when the call fails.
 */
suspend fun loadChannels(siteId: String): List<Channel>? {
    val body = JSONObject().fillRequestBody().put("siteId", siteId)
        .put("flag", channelKv.deserialize(String::class.java, "channel_flag_$siteId") ?: "")
    val response = try {
        GatewayClient.request("kpgsjmportal", "getChannels", body.toString(), type = ChannelFirstResponse::class)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    } ?: return null
    AppConfig.isGrayscale = response.grayMode == 1
    channelKv.serialize("channel_flag_$siteId" to response.flag,
        "channel_list_$siteId" to GlobalJson.json.encodeToString(ListSerializer(Channel.serializer()), response.channels))
    return response.channels
}

/** The channels stored by the last [loadChannels] of the site; null when none are stored. */
fun loadChannelTree(siteId: String): List<Channel>? =
    channelKv.deserialize(String::class.java, "channel_list_$siteId")?.let {
        GlobalJson.json.decodeFromString(ListSerializer(Channel.serializer()), it)
    }

/** The start-up notice (kpgsjmportal/getNoticeParameter); null when the call fails or has no data. */
suspend fun loadNotice(): NoticeParameterResponse.NoticeData? = try {
    GatewayClient.request("kpgsjmportal", "getNoticeParameter", JSONObject().fillRequestBody().toString(),
        type = NoticeParameterResponse::class)?.data
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    null
}
