/*
 * Serializable response for an RN version check. Every field has a default, so missing JSON keys
 * decode instead of failing, and @Keep keeps the names through shrinking.
 */
package com.eldero.jmportal.business.versionupdate.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * RN版本返回实体类
 */
@Serializable
@Keep
data class RNVersionUpdateResponse(
    val success: Boolean = false,
    val code: Int = 0,
    val data: RNVersionData? = null
) {
    /**
     * Each field is nullable and defaults to null, so any subset of keys decodes.
     */
    @Serializable
    @Keep
    data class RNVersionData(
        val weexOffline: String? = null,
        val flag: String? = null,
        val zipUrl: String? = null,         // 压缩包地址
        val buildType: String? = null,
        val weeksVersion: String? = null,   // 服务器版本号
        val androidUrl: String? = null
    )
}
