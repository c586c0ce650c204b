package com.eldero.android.app.router.impl

import android.app.Application

/**
 * Base of the generated modules. Starting a module registers its services; the route, degrade,
 * interceptor and application lists are all empty in this app, so they are not read.
 */
abstract class ModuleImpl : IModuleLifecycle {
    override fun onCreate(app: Application) {
        initSpi(app)
    }

    override fun onDestroy() {
        destroySpi()
    }
}
