/*
 * Models a gateway reply decoded by kotlinx.serialization: a success flag, a status code, and
 * nullable message and payload strings.
 */
package com.eldero.jmportal.base.data.model.jags

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class GatewayResponse(

    /**
     * 是否成功
     */
    val success: Boolean,

    /**
     * 状态码，SUCCESS=200
     */
    val code: Int,

    /**
     * 错误信息
     */
    val msg: String? = "",

    /**
     * 返回值
     */
    val data: String? = ""

) {

    companion object {

        /**
         * A code of 200 marks a successful reply.
         */
        const val SUCCESS_CODE = 200

    }

}
