/*
 * Loads a normal and a clicked icon through loadChannelInfo and combines them into a
 * StateListDrawable. The normal icon goes to states[0] and states[1] and the clicked icon to
 * states[2], so states needs at least three entries. A null URL puts a null drawable in its
 * states. The drawable is copied through its constant state, mutated so changes stay off shared
 * state, and set on the view through post.
 */
package app.channel2

import android.graphics.drawable.StateListDrawable
import android.widget.ImageView
import com.eldero.jmportal.business.channel.ui.ChannelMainActivity
import kotlinx.coroutines.CoroutineScope

class SelectorIconLoader(
    private val iconUrl: String?,
    private val activity: ChannelMainActivity,
    private val states: Array<IntArray>,
    private val clickIconUrl: String?,
    private val imageView: ImageView
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stateListDrawable = StateListDrawable()

        val normalDrawable = iconUrl?.let {
            activity.loadChannelInfo(it)
        }
        stateListDrawable.addState(states[0], normalDrawable)
        stateListDrawable.addState(states[1], normalDrawable)

        val clickDrawable = clickIconUrl?.let {
            activity.loadChannelInfo(it)
        }
        stateListDrawable.addState(states[2], clickDrawable)

        val constantState = stateListDrawable.constantState
        val newDrawable = constantState?.newDrawable() ?: stateListDrawable

        val drawable = newDrawable.mutate()

        imageView.post {
            imageView.setImageDrawable(drawable)
        }
    }
}
