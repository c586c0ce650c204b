/*
 * Wraps the first channel-list response, pairing a gray-mode value with the decoded channels.
 */
package com.eldero.jmportal.business.channel.data.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The opengjr key must be present as an integer, while flag and channels fall back to empty when
 * missing.
 */
@Keep
@Serializable
data class ChannelFirstResponse(
    @SerialName("opengjr") val grayMode: Int,
    val flag: String = "",
    val channels: List<Channel> = emptyList()
)
