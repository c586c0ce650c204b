/*
 * Runs during app startup through AndroidX App Startup, initializing MMKV storage with the given
 * context and then installing a cache serialization hook on Serialize.
 */
package com.eldero.android.sdk.analytics.config

import app.analytics.CacheSerializeHook
import android.content.Context
import androidx.startup.Initializer
import com.eldero.android.platform.serializer.Serialize
import com.tencent.mmkv.MMKV

class AnalyticsInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        MMKV.initialize(context)
        Serialize.setHook(CacheSerializeHook())
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // Empty, so no other initializer has to run before this one.
        return arrayListOf()
    }
}
