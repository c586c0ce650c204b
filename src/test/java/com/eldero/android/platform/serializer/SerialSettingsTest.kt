package com.eldero.android.platform.serializer

import com.eldero.android.platform.serializer.serialize.delegate.SerialLazyDelegate
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SerialSettingsTest {

    private class Settings(kv: MMKV) {
        var depth: Int by SerialLazyDelegate(0, Int::class.javaObjectType, { it.name }, kv)
        var path: String? by SerialLazyDelegate(null, String::class.java, { "offline_" + it.name }, kv)
    }

    private fun open(): Settings {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        return Settings(MMKV.mmkvWithID("settings"))
    }

    @Test
    fun settingsKeepTheirValuesAcrossRestartsAndFallBackToDefaults() {
        val first = open()
        assertEquals(0, first.depth)
        assertNull(first.path)
        first.depth = 3
        first.path = "/rn/1"

        val again = open()
        assertEquals(3, again.depth)
        assertEquals("/rn/1", again.path)
        assertEquals("/rn/1", MMKV.mmkvWithID("settings").deserialize(String::class.java, "offline_path"))
        again.path = null
        assertNull(open().path)
    }
}
