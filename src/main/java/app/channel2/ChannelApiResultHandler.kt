package app.channel2

import android.util.Log
import androidx.lifecycle.c1_2
import channelapi.ChannelApi
import channelapi.GetChannelFromLocal
import channelapi.GetChannelFromRemote
import channelapi.GetNoticeParameter
import com.eldero.jmportal.business.channel.databinding.AppNoticeDialogBinding
import com.eldero.jmportal.business.channel.ui.ChannelMainActivity
import viewext.onClick
import viewext.setVisible

class ChannelApiResultHandler(
    private val activity: ChannelMainActivity
) : (ChannelApi) -> Unit {
    override fun invoke(api: ChannelApi) {
        if (api is GetChannelFromLocal) {
            val list = api.channels
            Log.i("dev", "GetChannelFromLocal: $list")
            // The second argument is true for cached local channels and false for remote ones.
            activity.setupChannelTabs(list, true)
        } else if (api is GetChannelFromRemote) {
            val list2 = api.channels
            // Hides the popup that ChannelStartupJob showed before requesting channels.
            activity.popupMenu.value.hide()
            activity.setupChannelTabs(list2, false)
        } else if (api is GetNoticeParameter) {
            val noticeParameterResponse = api.noticeData
            // With no notice data, the dialog is skipped and channels are requested directly.
            if (noticeParameterResponse == null) {
                activity.requestChannels()
                return
            }
            // Only the exact string "1" opens the notice. Null or any other value falls through to
            // requestChannels.
            if ("1" == noticeParameterResponse.isopenqtx) {
                val noticeDialogBuilder = NoticeDialogBuilder(activity).apply {
                    this.title = noticeParameterResponse.txtitle
                    this.message = noticeParameterResponse.txcontent
                    this.positiveText = "好的"
                    this.listener = NoticeBackHandler(noticeParameterResponse, activity)
                }
                val noticeDialog = NoticeDialog(noticeDialogBuilder.context)
                // Back presses and outside taps won't dismiss the notice.
                noticeDialog.setCancelable(false)
                val inflate = AppNoticeDialogBinding.inflate(noticeDialog.getLayoutInflater())
                noticeDialog.setContentView(inflate.getRoot())
                inflate.tvNoticeTitle.setText(noticeDialogBuilder.title)
                // Hides the message view when the message is null or empty, so no blank gap shows.
                inflate.tvNoticeMessage.setVisible(!noticeDialogBuilder.message.isNullOrEmpty())
                inflate.tvNoticeMessage.setText(noticeDialogBuilder.message)
                inflate.btnPositive.setText(noticeDialogBuilder.positiveText)
                inflate.btnPositive.onClick(c1_2(noticeDialogBuilder, 7, noticeDialog))
                // The binding is stored on the builder only after every view is filled in.
                noticeDialogBuilder.binding = inflate
                noticeDialog.show()
            } else {
                activity.requestChannels()
            }
        }
    }
}
