/*
 * Listens on the shared broadcast channel and forwards each MessageHolder to block through
 * EventBusLauncher with 4, if its tag is in tags or tags is empty. The for loop suspends until the
 * channel closes or the coroutine is cancelled. When it exits for any reason, including a failure,
 * consume cancels the subscription.
 */
package app.channel2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.eventdispatch.EventBusLauncher
import app.eventdispatch.ObserverCallback
import com.eldero.android.platform.eventbus.broadcastChannel
import com.eldero.android.platform.eventbus.internal.EventBusScope
import holder.MessageHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

class TaggedEventObserverD(
    private val tags: Array<out String>,
    private val owner: LifecycleOwner,
    private val busScope: EventBusScope,
    private val block: suspend CoroutineScope.(Any?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        broadcastChannel.openSubscription().consume {
            for (channelEvent in this) {
                if (channelEvent.event is MessageHolder && (tags.isEmpty() || channelEvent.tag in tags)) {
                    // A fresh LiveData for each event lets owner's lifecycle decide when, or
                    // whether, it is delivered.
                    val result = MutableLiveData<Any?>()
                    result.observe(owner, ObserverCallback(1, EventBusLauncher(busScope, block, 4)))
                    result.value = channelEvent.event
                }
            }
        }
    }
}
