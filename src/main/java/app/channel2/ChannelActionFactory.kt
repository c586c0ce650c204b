/*
 * Runs a no-argument action chosen by type: type 0 shows the activity's loading dialog and starts
 * the transmit step, and any other type builds a type 1 tip dialog with a loading message.
 */
package app.channel2

import app.status.LoadingDialog
import app.status.TipDialogBuilder
import com.eldero.jmportal.business.channel.ui.ChannelMainActivity

class ChannelActionFactory(private val activity: ChannelMainActivity, private val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                (activity.popupMenu.value as LoadingDialog).show()
                activity.onTransmit()
                Unit
            }
            else -> TipDialogBuilder(activity).apply {
                this.type = 1
                message = "加载中"
            }.build(false)
        }
    }
}
