package eventbus

import com.eldero.android.platform.eventbus.broadcastChannel
import holder.StringHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

internal class EventFilterCollector(
    private val tags: Array<out String>,
    private val handler: suspend CoroutineScope.(Any) -> Unit
) {

    /**
     * Passes every broadcast [StringHolder] event whose tag is in [tags] (any tag when empty) to the handler.
     */
    suspend fun collect(scope: CoroutineScope) {
        // Each collect opens its own subscription; the loop suspends between events and ends only
        // when the channel closes or the coroutine is cancelled.
        broadcastChannel.openSubscription().consumeEach { channelEvent ->
            val event = channelEvent.event
            // Events that are not StringHolder are skipped even when their tag matches.
            if (event is StringHolder &&
                (tags.isEmpty() || tags.contains(channelEvent.tag))
            ) {
                scope.handler(event)
            }
        }
    }
}
