package app.channel3

import com.eldero.android.platform.serializer.deserialize
import com.tencent.mmkv.MMKV

object ChannelFlags {
    /**
     * The default instance is opened on first use, not when the object loads.
     */
    private val channelKv by lazy { MMKV.defaultMMKV() }

    // Returns the stored channel flag of a site, or an empty string if none is stored
    fun getChannelFlag(siteId: String): String {
        // The key is the site id with a prefix, e.g. site 42 reads "channel_flag_42".
        return channelKv.deserialize(String::class.java, "channel_flag_$siteId") ?: ""
    }
}
