/*
 * Subscribes to the shared broadcast channel and passes each BusEvent payload whose tag matches to
 * onCall, run in the collecting scope.
 */
package app.events

import com.eldero.android.platform.eventbus.broadcastChannel
import holder.BusEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

class TagEventCollector(private val tags: Array<String>, private val onCall: suspend CoroutineScope.(Any?) -> Unit) {
    suspend fun CoroutineScope.collect() {

        // consumeEach suspends until the channel closes or the coroutine is cancelled, then
        // cancels the subscription.
        broadcastChannel.openSubscription().consumeEach { event ->
            if (event.event is BusEvent) {
                // An empty tag list accepts every tag
                if (tags.isEmpty() || event.tag in tags) {
                    this.onCall(event.event)
                }
            }
        }
    }
}
