package app.channel2

import android.app.Dialog
import android.content.Context
import com.eldero.jmportal.business.channel.databinding.AppNoticeDialogBinding

/** The start-up notice popup (app_notice_dialog) that ChannelApiResultHandler fills and shows. */
class NoticeDialog(context: Context) : Dialog(context)

/** What the notice popup shows and what its button runs (before the popup closes). */
class NoticeDialogBuilder(val context: Context) {
    var title: String? = null
    var message: String? = null
    var positiveText: String? = null
    var listener: (() -> Unit)? = null
    var binding: AppNoticeDialogBinding? = null
}
