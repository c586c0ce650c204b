/*
 * Serializable launch-screen data. The JSON key "opengjr" maps to grayMode, which has no default
 * and must be present. The other fields and PicInfo's fields default to empty values.
 */
package com.eldero.jmportal.business.launch.data.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SplashInfo(
    @SerialName("opengjr") val grayMode: Int,
    val flag: String = "",
    val logintype: String = "",
    val overall: String = "",
    val pics: List<PicInfo> = listOf(),
) {
    /**
     * Lists every field, rendering each picture with its data-class toString.
     */
    override fun toString(): String {
        return "grayMode=$grayMode, flag=$flag, logintype=$logintype, overall=$overall, pics=${pics.map { it.toString() }}"
    }

    @Keep
    @Serializable
    data class PicInfo(
        val id: Long = 0,
        val text: String = "",
        val link: String = "",
        val pic: String = "",
    )
}
