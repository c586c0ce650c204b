/*
 * Serializable version-check payload with no defaults, so every key must be present, frequency
 * included; only frequency may be null.
 */
package com.eldero.jmportal.business.versionupdate.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
/**
 * 版本返回实体类
 */
data class VersionUpdateData(
    val hasnew: String,
    val downloadurl: String,
    val frequency: String?,
    val updatemsg: UpdateMsg,
) {
    @Serializable
    @Keep
    data class UpdateMsg(
        val newversion: String,
        val prompt: String,
    )
}
