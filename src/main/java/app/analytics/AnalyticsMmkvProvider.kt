package app.analytics

import com.tencent.mmkv.MMKV

/**
 * 提供埋点 SDK 专用的 MMKV 实例。
 */
object AnalyticsMmkvProvider : () -> MMKV {

    /**
     * Uses the "analytics" ID, so data stays apart from the default MMKV store.
     */
    override fun invoke(): MMKV = MMKV.mmkvWithID("analytics")
}
