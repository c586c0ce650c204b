/*
 * Fills the agreement dialog layout when invoked with its root view: it sets the title and
 * content, turns the two agreement names in the tips message into clickable links, and wires both
 * buttons. The positive button reports confirmation and dismisses through DialogManager only while
 * the checkbox is ticked. The negative button hands onConfirm to ActionCallback.
 */
package app.agreement.ui

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import app.device.ActionCallback
import com.eldero.android.platform.spannablex.movement.ClickableMovementMethod
import com.eldero.android.platform.spannablex.replaceSpan
import com.eldero.jmportal.business.agreement.R
import com.eldero.jmportal.business.agreement.data.model.AgreementResponse
import com.eldero.jmportal.business.agreement.spi.AgreementService
import app.view.setOnClick
import com.eldero.android.platform.architecture.ui.fragment.dialog.DialogManager

class AgreementDialogInitializer(
    private val title: String,
    private val data: AgreementResponse.AgreementData,
    private val service: AgreementService,
    private val context: Context,
    private val positiveText: String,
    private val onConfirm: (Boolean) -> Unit,
    private val negativeText: String
) : (View) -> Unit {

    override operator fun invoke(view: View) {
        // 标题赋值
        view.findViewById<TextView>(R.id.dialog_tilte_tv).text = title
        // 内容赋值
        view.findViewById<TextView>(R.id.dialog_subtilte_tv).text = data.appAgreementContent
        // 提示内容赋值
        val tvMessage = view.findViewById<TextView>(R.id.dialog_msg_tv)
        // Without a movement method the TextView does not pass touches to the link spans, so the
        // links would not open.
        tvMessage.movementMethod = ClickableMovementMethod.getInstance()
        // Mode 5 and 7 handlers build the spans, and a tap then runs a handler in mode 4 or 6,
        // which open the two different agreement pages.
        val messageText = data.appAgreementTips
            .replaceSpan(
                data.userAgreementName,
                factory = AgreementLinkHandler(service, context, 5)
            )
            .replaceSpan(
                data.secretAgreementName,
                factory = AgreementLinkHandler(service, context, 7)
            )
        tvMessage.text = messageText
        // 按钮点击事件
        val agree = view.findViewById<CheckBox>(R.id.dialog_agree_check)
        view.findViewById<Button>(R.id.dialog_positive_btn).run {
            text = positiveText
            setOnClick {
                if (agree.isChecked) {
                    onConfirm(true)
                    DialogManager.dismiss()
                }
            }
            // Only changes of the checkbox toggle the button, so its enabled state before the
            // first tap is whatever the layout sets.
            agree.setOnCheckedChangeListener { _, isChecked ->
                isEnabled = isChecked
            }
        }
        view.findViewById<Button>(R.id.dialog_negative_btn).run {
            text = negativeText
            // onConfirm is cast unchecked to (Any?) -> Any? to fit ActionCallback, and the
            // resulting ActionCallback is invoked with the clicked view.
            @Suppress("UNCHECKED_CAST")
            setOnClick { ActionCallback(1, onConfirm as (Any?) -> Any?)(it) }
        }
    }
}
