package app.services

import com.eldero.android.platform.serializer.deserialize
import com.eldero.android.platform.serializer.serialize.delegate.SerialDelegate
import com.tencent.mmkv.MMKV

object UpdatePromptStore {


    /**
     * Wrapping the provider in lazy opens the "version_update" MMKV instance only once
     * (ServiceProvider.versionKvProvider opens the same one). VersionUpdate reads and writes it too.
     */
    val versionUpdateKv: MMKV by lazy { MMKV.mmkvWithID("version_update") }

    /**
     * The delegate reads the lazy value here, so the instance opens when this object initializes.
     */
    private var lastUpdatePromptTime: Long by SerialDelegate(0L, Long::class.javaObjectType, { it.name }, versionUpdateKv)

    /**
     * The key is "rn_flag_" plus siteId, so siteId "12" reads "rn_flag_12". A missing entry
     * returns "".
     */
    @JvmStatic
    fun getRnFlag(siteId: String): String {
        val deserializeFlag = versionUpdateKv.deserialize(String::class.java, "rn_flag_$siteId")
        return if (deserializeFlag == null) "" else deserializeFlag
    }

}
