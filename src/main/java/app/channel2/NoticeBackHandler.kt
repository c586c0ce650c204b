/*
 * Callback bound to one notice: a txtype of exactly "1" finishes ChannelMainActivity, and any
 * other value, including null, makes it request the channels again.
 */
package app.channel2

import com.eldero.jmportal.business.channel.data.model.NoticeParameterResponse
import com.eldero.jmportal.business.channel.ui.ChannelMainActivity

/**
 * 通知弹窗的回调：txtype 为 "1" 时关闭页面，否则交给 ChannelMainActivity 继续处理
 */
class NoticeBackHandler(
    private val notice: NoticeParameterResponse.NoticeData,
    private val channelActivity: ChannelMainActivity
) : () -> Unit {
    override fun invoke() {
        if ("1" == notice.txtype) {
            channelActivity.finish()
        } else {
            channelActivity.requestChannels()
        }
    }
}
