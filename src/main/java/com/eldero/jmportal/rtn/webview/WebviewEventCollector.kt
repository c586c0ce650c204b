package com.eldero.jmportal.rtn.webview

import com.eldero.android.platform.eventbus.broadcastChannel
import holder.ActivityDestroyedEvent

/**
 * Waits for the first [ActivityDestroyedEvent] whose tag is in [tags] (any tag when empty), hands
 * it to [listener] and stops, so each opened page settles its own promise once.
 */
class WebviewEventCollector(
    private val tags: Array<String>,
    private val listener: (ActivityDestroyedEvent) -> Unit
) {
    suspend operator fun invoke() {
        val subscription = broadcastChannel.openSubscription()
        try {
            for (channelEvent in subscription) {
                val event = channelEvent.event
                if (event is ActivityDestroyedEvent && (tags.isEmpty() || tags.contains(channelEvent.tag))) {
                    listener(event)
                    return
                }
            }
        } finally {
            subscription.cancel()
        }
    }
}
