/*
 * Runs at app startup through androidx.startup and passes the application context and its
 * debuggable flag to ArchitectureConfig.
 */
package com.eldero.android.platform.architecture.internal

import android.content.Context
import android.content.pm.ApplicationInfo
import com.eldero.android.platform.architecture.ArchitectureConfig
import androidx.startup.Initializer

class ArchitectureInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val isDebug = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        ArchitectureConfig.init(context, isDebug)
    }

    /**
     * An empty list means no other initializer has to run first.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()
}
