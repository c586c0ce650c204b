/*
 * Routes each channel API result to the activity. A tree result and a list result both build the
 * channel tabs, passing true and false respectively, and the list result first dismisses the
 * loading dialog. A notice result either shows a notice dialog or calls requestChannels directly,
 * which it does when there is no notice data or the dialog is switched off. The dialog's button
 * runs NoticeBackHandler before closing, so whatever follows the notice is left to that handler.
 */
package app.channel2

import android.util.Log
import androidx.core.view.isVisible
import intent.ChannelIntent
import intent.ChannelList
import intent.ChannelTree
import intent.NoticeResult
import com.eldero.jmportal.business.channel.databinding.AppNoticeDialogBinding
import com.eldero.jmportal.business.channel.ui.ChannelMainActivity

class ChannelApiResultHandler(
    private val activity: ChannelMainActivity
) : (ChannelIntent) -> Unit {
    override fun invoke(api: ChannelIntent) {
        if (api is ChannelTree) {
            val list = api.channels
            Log.i("dev", "ChannelTree: $list")
            activity.setupChannelTabs(list, true)
        } else if (api is ChannelList) {
            val list = api.channels
            // Hides the loading dialog an empty answer may have shown.
            activity.loadingDialog.dismiss()
            activity.setupChannelTabs(list, false)
        } else if (api is NoticeResult) {
            val noticeParameterResponse = api.noticeData
            if (noticeParameterResponse == null) {
                activity.requestChannels()
                return
            }
            // Only the exact string "1" shows the dialog; any other value, null included, requests
            // channels at once.
            if ("1" == noticeParameterResponse.isopenqtx) {
                val noticeDialogBuilder = NoticeDialogBuilder(activity).apply {
                    this.title = noticeParameterResponse.txtitle
                    this.message = noticeParameterResponse.txcontent
                    this.positiveText = "好的"
                    this.listener = NoticeBackHandler(noticeParameterResponse, activity)
                }
                val noticeDialog = NoticeDialog(noticeDialogBuilder.context)
                // With cancel disabled, back and outside taps cannot close the dialog, so the
                // button and its listener are the only way out.
                noticeDialog.setCancelable(false)
                val inflate = AppNoticeDialogBinding.inflate(noticeDialog.getLayoutInflater())
                noticeDialog.setContentView(inflate.getRoot())
                inflate.tvNoticeTitle.setText(noticeDialogBuilder.title)
                // A null or empty message hides the message view.
                inflate.tvNoticeMessage.isVisible = !noticeDialogBuilder.message.isNullOrEmpty()
                inflate.tvNoticeMessage.setText(noticeDialogBuilder.message)
                inflate.btnPositive.setText(noticeDialogBuilder.positiveText)
                inflate.btnPositive.setOnClickListener {
                    noticeDialogBuilder.listener?.invoke()
                    noticeDialog.dismiss()
                }
                noticeDialogBuilder.binding = inflate
                noticeDialog.show()
            } else {
                activity.requestChannels()
            }
        }
    }
}
