/*
 * Subscribes to the shared broadcast channel and runs the handler in the caller's scope for each
 * LoginStatusHolder event whose tag matches, suspending until the channel closes or the coroutine
 * is cancelled.
 */
package user

import com.eldero.android.platform.eventbus.broadcastChannel
import com.eldero.android.platform.eventbus.internal.ChannelEvent
import holder.LoginStatusHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

class EventBusListener(
    private val tags: Array<String>,
    private val handler: suspend CoroutineScope.(LoginStatusHolder) -> Unit
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        broadcastChannel.openSubscription().consumeEach { element ->
            val channelEvent = ((element as ChannelEvent<LoginStatusHolder>))
            val tag = channelEvent.tag
            val event = channelEvent.event
            // The cast above is unchecked, so this is-check is what drops other event types; an
            // empty tags array accepts any tag.
            if (event is LoginStatusHolder && (tags.isEmpty() || tags.contains(tag))) {
                handler(scope, event)
            }
        }
    }
}
