package app.agreement.ui

import android.view.View
import com.eldero.android.platform.architecture.ui.fragment.dialog.DialogManager
import store.AgreementStore

/** The agreement popup's buttons: code 0 (agree) stores the consent, 1 (refuse) does not; both close the popup and answer. */
class AgreementButtonClickListener(private val code: Int, private val onConfirm: (Boolean) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        if (code == 0) AgreementStore.isAgreed = true
        DialogManager.dismiss()
        onConfirm(code == 0)
    }
}
