/*
 * Response with nullable message, data and return-code strings, each defaulting to empty.
 */
package com.eldero.jmportal.business.jisuser.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class JISUserInfoResponse(
    val msg: String? = "",
    val data: String? = "",
    val retcode: String? = ""
)
