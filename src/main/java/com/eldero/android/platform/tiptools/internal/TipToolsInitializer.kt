/*
 * Runs through App Startup so TipToolsConfig receives the application context at launch, with no
 * other initializer required to run first.
 */
package com.eldero.android.platform.tiptools.internal

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.eldero.android.platform.tiptools.TipToolsConfig

internal class TipToolsInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        TipToolsConfig.initialize(context as Application)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

}
