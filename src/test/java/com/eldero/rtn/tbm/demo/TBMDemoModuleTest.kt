package com.eldero.rtn.tbm.demo

import android.app.Application
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.PromiseImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TBMDemoModuleTest {
    @Test
    fun addResolvesTheSum() {
        val module = TBMDemoModule(BridgeReactContext(RuntimeEnvironment.getApplication()))
        var result: Any? = null
        module.add(1.5, 2.0, PromiseImpl(Callback { result = it[0] }, null))
        assertEquals(3.5, result)
    }
}
