/*
 * Models the agreement endpoint's response for kotlinx.serialization as a success flag, a code and
 * an optional nested payload of popup, agreement and secret-config texts. Every field has a
 * default, so a missing JSON key decodes to false, 0, an empty string or null.
 */
package com.eldero.jmportal.business.agreement.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * 隐私协议接口响应数据
 */
@Serializable
@Keep
data class AgreementResponse(
    val success: Boolean = false,
    val code: Int = 0,
    val data: AgreementData? = null
) {

    /**
     * All strings default to empty. requiredUpdate is nullable but defaults to 0, so an absent key
     * gives 0 while an explicit JSON null gives null.
     */
    @Serializable
    @Keep
    data class AgreementData(
        val popupContent: String = "",
        val userAgreementContent: String = "",
        val clientPopupTitle: String = "",
        val userAgreementName: String = "",
        val secretConfig: String = "",
        val appAgreementContent: String = "",
        val secretAgreementName: String = "",
        val appAgreementTips: String = "",
        val secretflag: String = "",
        val requiredUpdate: Int? = 0
    )
}
