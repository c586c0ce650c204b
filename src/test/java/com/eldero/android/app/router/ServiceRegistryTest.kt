package com.eldero.android.app.router

import app.bridge.KeyValueStore
import com.eldero.android.app.router.impl.service.ServiceManager
import com.eldero.android.app.router.impl.service.service
import com.eldero.android.app.router.support.SingletonCallable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** A service bound the way the generated modules bind theirs resolves through KClass.service(). */
class ServiceRegistryTest {
    private class MemoryStore : KeyValueStore {
        private val map = HashMap<String, String>()
        override suspend fun getItem(key: String) = map[key]
        override suspend fun removeAll() = map.clear()
        override suspend fun setItem(key: String, value: String) { map[key] = value }
    }

    @Test
    fun registeredServiceResolvesToOneInstanceUntilUnregistered() {
        var built = 0
        // As ChannelModuleGenerated.initSpi binds KeyValueStore.
        ServiceManager.register(KeyValueStore::class, "", object : SingletonCallable<KeyValueStore?>() {
            override fun getRaw(): KeyValueStore { built++; return MemoryStore() }
        })
        val first = KeyValueStore::class.service()
        assertSame(MemoryStore::class.java, first!!.javaClass)
        assertSame(first, KeyValueStore::class.service())
        assertEquals(1, built)
        assertNull(KeyValueStore::class.service("other"))

        ServiceManager.unregister(KeyValueStore::class, "")
        assertNull(KeyValueStore::class.service())
    }
}
