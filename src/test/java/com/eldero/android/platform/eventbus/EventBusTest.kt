package com.eldero.android.platform.eventbus

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventBusTest {

    @Test
    fun eventReachesReceiverByTypeAndTagUntilItsOwnerEnds() {
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        val tagged = mutableListOf<String>()
        val any = mutableListOf<String>()
        val handler = receiveEventHandler<String>("a", "b") { tagged += it }
        owner.receiveEvent<String> { any += it }

        sendEvent("x", "a")
        sendEvent("y", "c")
        sendEvent(1, "a")
        sendEvent("z")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("x"), tagged)
        assertEquals(listOf("x", "y", "z"), any)

        owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        handler.cancel()
        sendEvent("w", "a")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("x"), tagged)
        assertEquals(listOf("x", "y", "z"), any)
    }
}
