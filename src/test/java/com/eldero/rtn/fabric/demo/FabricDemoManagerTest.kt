package com.eldero.rtn.fabric.demo

import android.app.Application
import app.lordalia.MarqueeTextView
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.EventDispatcher
import com.facebook.react.uimanager.events.EventDispatcherProvider
import event.stop.StopEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FabricDemoManagerTest {
    private val events = mutableListOf<Event<*>>()

    // a surface context whose event dispatcher records what the manager sends
    private val context = object : BridgeReactContext(RuntimeEnvironment.getApplication()), EventDispatcherProvider {
        override fun isBridgeless() = true
        override fun getEventDispatcher() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventDispatcher::class.java)) { _, m, args ->
            if (m.name == "dispatchEvent") events += args[0] as Event<*>
            null
        } as EventDispatcher
    }

    @Test
    fun textPropAndToggleCommandReachTheViewAndToggleSendsOnStop() {
        val manager = FabricDemoManager(context)
        val view = MarqueeTextView(context).apply { id = 7 }

        manager.updateProperties(view, ReactStylesDiffMap(JavaOnlyMap.of("text", "hello")))
        assertEquals("hello", view.text.toString())

        manager.receiveCommand(view, "toggleMarqueeState", JavaOnlyArray())
        assertFalse(view.isSelected)
        val event = events.single() as StopEvent
        assertEquals(listOf(7, "topOnStop", true), listOf(event.viewTag, event.eventName, event.isStop))
    }
}
