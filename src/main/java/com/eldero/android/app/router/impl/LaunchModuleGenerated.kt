/*
 * Declares the launch module to the router with priority 0 and nothing to contribute. No services
 * are registered, and every route, degrade, interceptor, lifecycle and fragment hook is empty or
 * returns an empty collection.
 */
package com.eldero.android.app.router.impl

import android.app.Application
import androidx.annotation.Keep
import com.eldero.android.app.router.GRouter
import com.eldero.android.app.router.api.anno.support.ModuleApplicationAnno
import com.eldero.android.app.router.api.anno.support.RouterGeneratedAnno
import com.eldero.android.app.router.application.IApplicationLifecycle
import com.eldero.android.app.router.bean.RouterBean
import com.eldero.android.app.router.bean.RouterDegradeBean
import com.eldero.android.app.router.impl.interceptor.InterceptorBean
import kotlin.reflect.KClass

@Keep
@ModuleApplicationAnno
@RouterGeneratedAnno
class LaunchModuleGenerated : ModuleImpl() {
    /**
     * No service is registered here, so destroySpi has nothing to unregister.
     */
    override fun initSpi(application: Application) {

    }

    override fun destroySpi() {

    }

    override val moduleName = "launch"

    override val priority = 0

    override fun initRegExRouterMap(): Map<String, RouterBean> {
        return mapOf()
    }

    override fun initRouterList(): List<RouterBean> {
        // The default scheme is read from config even though the returned list is empty.
        val defaultScheme: String = GRouter.requiredConfig().defaultScheme
        return listOf()
    }

    override fun initRouterDegrade(): List<RouterDegradeBean> {
        return listOf()
    }

    override fun initInterceptor(): Map<String, KClass<out RouterInterceptor>> {
        return mapOf()
    }

    override fun initGlobalInterceptor(): List<InterceptorBean?> {
        return listOf()
    }

    override fun initApplication(): List<IApplicationLifecycle?> {
        return listOf()
    }

    override fun initFragment() {

    }

    override fun destroyFragment() {

    }
}
