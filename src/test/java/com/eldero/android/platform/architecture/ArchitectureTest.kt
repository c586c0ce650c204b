package com.eldero.android.platform.architecture

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.eldero.android.platform.architecture.domain.MVIDispatcher
import com.eldero.android.platform.architecture.ui.state.StateHolder
import com.eldero.jmportal.base.base.BaseJMPortalActivity
import androidx.startup.AppInitializer
import com.eldero.android.platform.architecture.internal.ArchitectureInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class TestBinding(private val root: FrameLayout) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = TestBinding(FrameLayout(inflater.context))
    }
}

class EchoDispatcher : MVIDispatcher<String>() {
    override suspend fun onHandle(event: String) = sendResult("handled $event")
}

class TestActivity : BaseJMPortalActivity<StateHolder, TestBinding>() {
    val hooks = ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        super.onCreate(savedInstanceState)
    }
    override fun initView() {
        super.initView()
        hooks += "initView"
    }
    override fun onReceive() { hooks += "onReceive" }
    override fun initData() { hooks += "initData" }
    override fun onTransmit() { hooks += "onTransmit" }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ArchitectureTest {
    // What the manifest's InitializationProvider runs at start (Robolectric starts no providers).
    @Before
    fun startUp() {
        AppInitializer.getInstance(RuntimeEnvironment.getApplication())
            .initializeComponent(ArchitectureInitializer::class.java)
    }

    @Test
    fun activityInflatesItsBindingAndRunsTheHooksInOrder() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        assertTrue(activity.findViewById<android.view.View>(android.R.id.content).let {
            (it as FrameLayout).getChildAt(0) === activity.binding.root
        })
        assertEquals(listOf("initView", "onReceive", "initData", "onTransmit"), activity.hooks)
        assertTrue(activity.viewStates is StateHolder)
    }

    @Test
    fun resultsReachAReceiverOnlyWhileItsOwnerIsAlive() {
        val controller = Robolectric.buildActivity(TestActivity::class.java).setup()
        val dispatcher = EchoDispatcher()
        val got = ArrayList<String>()
        dispatcher.receive(controller.get()) { got += it }
        dispatcher.transmit("a")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("handled a"), got)

        controller.pause().stop().destroy()
        dispatcher.transmit("b")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("handled a"), got)
    }
}
