/*
 * Describes one channel as decoded from JSON by kotlinx.serialization, with @SerialName mapping
 * lowercase keys such as coltype and firstpic onto camelCase properties; nearly every value
 * arrives as a nullable string.
 */
package com.eldero.jmportal.business.channel.data.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Channel(
    val iid: Long = 0,
    @SerialName("coltype") val colType: String?,
    val weexOffline: String?,
    @SerialName("firstpic") val firstPic: String?,
    @SerialName("havenew") val haveNew: String?,
    @SerialName("orderid") val orderId: String?,
    val backgroundImage: String?,
    @SerialName("weexurl") val weexUrl: String?,
    val type: String?,
    @SerialName("islogin") val isLogin: String?,
    @SerialName("hudongurl") val hudongUrl: String?,         // 互动链接
    @SerialName("hudongtype") val hudongType: String?,        // 互动类型
    val name: String?,
    @SerialName("channeltype") val channelType: String?,
    val compoundPic: String?,
    val id: String?,                // 栏目ID
    val propertyContent: String?,
    val siteId: String = "",        // 站点ID
    val colIds: String?             // 栏目ID串
)
