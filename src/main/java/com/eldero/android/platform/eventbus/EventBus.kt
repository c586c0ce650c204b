package com.eldero.android.platform.eventbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.eldero.android.platform.eventbus.internal.ChannelEvent
import com.eldero.android.platform.eventbus.internal.EventBusScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands every sent event to each open subscription. A subscription leaves the list when its
 * channel is cancelled (consumeEach does that when the receiving coroutine ends).
 */
@PublishedApi
internal class EventChannel {
    private val subscribers = CopyOnWriteArrayList<Channel<ChannelEvent<Any>>>()

    fun send(event: ChannelEvent<Any>) {
        subscribers.forEach { it.trySend(event) }
    }

    fun openSubscription(): ReceiveChannel<ChannelEvent<Any>> {
        val channel = Channel<ChannelEvent<Any>>(Channel.UNLIMITED)
        subscribers.add(channel)
        channel.invokeOnClose { subscribers.remove(channel) }
        return channel
    }
}

@PublishedApi
internal val broadcastChannel = EventChannel()

/** 发送事件，tag 为空时只按类型匹配 */
fun sendEvent(event: Any, tag: String? = null) {
    broadcastChannel.send(ChannelEvent(event, tag))
}

/**
 * Receives events of type T (and, when tags are given, with one of these tags) until lifeEvent
 * of the owner.
 */
inline fun <reified T> LifecycleOwner.receiveEvent(
    vararg tags: String?,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    noinline block: suspend CoroutineScope.(event: T) -> Unit
): Job = EventBusScope(this, lifeEvent).collectEvents(tags, block)

/** The same delivery as receiveEvent, ending with the owner's destruction. */
inline fun <reified T> LifecycleOwner.onEvent(
    vararg tags: String?,
    noinline block: suspend CoroutineScope.(event: T) -> Unit
): Job = EventBusScope(this).collectEvents(tags, block)

/** Receives events without a lifecycle; cancel the returned Job to stop. */
inline fun <reified T> receiveEventHandler(
    vararg tags: String?,
    noinline block: suspend CoroutineScope.(event: T) -> Unit
): Job = EventBusScope().collectEvents(tags, block)

@PublishedApi
internal inline fun <reified T> CoroutineScope.collectEvents(
    tags: Array<out String?>,
    noinline block: suspend CoroutineScope.(event: T) -> Unit
): Job = launch {
    broadcastChannel.openSubscription().consumeEach {
        val event = it.event
        if (event is T && (tags.isEmpty() || it.tag in tags)) block(event)
    }
}
