package app.bridge

import android.content.Context

interface AgreementService2 {
    suspend fun initAgreement(context: Context, isAgreeListener: (Boolean) -> Unit)

    fun isAgreeTheUserAgreement(): Boolean

    fun openAgreementActivity(context: Context, isUserAgreement: Boolean)

    fun showAgreementForAuthorization(context: Context, title: String, positiveText: String, negativeText: String, isAgreeListener: (Boolean) -> Unit)
}
