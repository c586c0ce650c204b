/*
 * Fills the agreement popup layout from the shared AgreementStore.agreementData, so that data has
 * to be loaded before the view is invoked; a null value leaves the title empty and the content
 * untouched. The user and privacy agreement names in the content become links, and both buttons
 * get an AgreementButtonClickListener with the same onConfirm.
 */
package app.agreement.ui

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.eldero.android.platform.spannablex.movement.ClickableMovementMethod
import com.eldero.android.platform.spannablex.replaceSpan
import com.eldero.jmportal.business.agreement.R
import com.eldero.jmportal.business.agreement.spi.AgreementService
import store.AgreementStore

class AgreementPopupInitializer(
    private val service: AgreementService,
    private val context: Context,
    private val onConfirm: (Boolean) -> Unit
) : (View) -> Unit {

    override operator fun invoke(view: View) {
        // 标题赋值
        view.findViewById<TextView>(R.id.tv_agreement_title).text = AgreementStore.agreementData?.clientPopupTitle

        // 提示内容赋值
        val tvContent = view.findViewById<TextView>(R.id.tv_agreement_content)
        tvContent.movementMethod = ClickableMovementMethod.getInstance()
        val popupContent = AgreementStore.agreementData?.popupContent
        // When popupContent is null, the content view keeps whatever text the layout gives it.
        if (popupContent != null) {
            val userAgreement = AgreementStore.agreementData?.userAgreementName ?: ""

            // Mode 1 spans open the first agreement page on tap (listener mode 0), and mode 3
            // spans open the second page (listener mode 2).
            val content = popupContent.replaceSpan(
                userAgreement,
                factory = AgreementLinkHandler(service, context, 1)
            )
            val privacyAgreement = AgreementStore.agreementData?.secretAgreementName ?: ""
            tvContent.text = content.replaceSpan(
                privacyAgreement,
                factory = AgreementLinkHandler(service, context, 3)
            )
        }

        // 按钮点击事件
        view.findViewById<Button>(R.id.btn_agreement_positive_btn).setOnClickListener(AgreementButtonClickListener(0, onConfirm))
        view.findViewById<Button>(R.id.btn_agreement_negative_btn).setOnClickListener(AgreementButtonClickListener(1, onConfirm))
    }
}
