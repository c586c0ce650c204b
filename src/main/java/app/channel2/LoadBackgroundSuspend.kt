/*
 * Loads the tab background image through the activity's channel-info loader and sets it on the
 * channel tab layout; a null result leaves the layout with no background.
 */
package app.channel2

import android.graphics.drawable.Drawable
import com.eldero.jmportal.business.channel.databinding.ChannelActivityMainBinding
import com.eldero.jmportal.business.channel.ui.ChannelMainActivity

suspend fun loadBackground(activity: ChannelMainActivity) {
    val tlChannel = (activity.binding as ChannelActivityMainBinding).tlChannel
    val drawable = ChannelMainActivity.loadChannelInfo(
        activity,
        activity.tabBackgroundImage
    )
    tlChannel.background = drawable as Drawable?
}
