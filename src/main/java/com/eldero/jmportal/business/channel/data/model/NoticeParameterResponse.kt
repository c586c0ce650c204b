/*
 * Model for a notice response decoded with kotlinx.serialization; @Keep stops shrinking from
 * removing or renaming it.
 */
package com.eldero.jmportal.business.channel.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class NoticeParameterResponse(
    val success: Boolean,//是否成功
    val message: String, //返回消息
    val code: String,//返回码
    val data: NoticeData
) {
    @Serializable
    @Keep
    data class NoticeData(
        val isopenqtx: String = "",
        val txtitle: String = "",//标题
        val txcontent: String = "" ,//详细描述
        val txtype: String = "",
    )

}
