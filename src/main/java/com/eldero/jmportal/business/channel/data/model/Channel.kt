package com.eldero.jmportal.business.channel.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Only iid and siteId have defaults, so a payload missing any other key fails to decode unless the
 * Json instance allows it.
 */
@Keep
@Serializable
data class Channel(
    val iid: Long = 0,
    val colType: String?,
    val weexOffline: String?,
    val firstPic: String?,
    val haveNew: String?,
    val orderId: String?,
    val backgroundImage: String?,
    val weexUrl: String?,
    val type: String?,
    val isLogin: String?,
    val hudongUrl: String?,         // 互动链接
    val hudongType: String?,        // 互动类型
    val name: String?,
    val channelType: String?,
    val compoundPic: String?,
    val id: String?,                // 栏目ID
    val propertyContent: String?,
    val siteId: String = "",        // 站点ID
    val colIds: String?             // 栏目ID串
)
