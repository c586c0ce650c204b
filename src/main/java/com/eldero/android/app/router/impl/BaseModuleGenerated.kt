/*
 * Module descriptor with moduleName "base" and priority 0 that registers nothing: routes,
 * degrades, interceptors, global interceptors, regex routes and application lifecycles are all
 * empty, and the fragment and SPI hooks have empty bodies. Calling any of its hooks, in any order,
 * leaves router state unchanged.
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
internal class BaseModuleGenerated : ModuleImpl() {
    override val priority: Int
        get() = 0
    override val moduleName: String
        get() = "base"

    override fun initApplication(): List<IApplicationLifecycle> {
        return emptyList()
    }

    override fun initRouterList(): List<RouterBean> {
        val defaultScheme: String = GRouter.requiredConfig().defaultScheme
        return emptyList()
    }

    override fun initRouterDegrade(): List<RouterDegradeBean> {
        return emptyList()
    }

    override fun initInterceptor(): Map<String, KClass<*>> {
        return emptyMap()
    }

    override fun initGlobalInterceptor(): List<InterceptorBean> {
        return emptyList()
    }

    override fun initRegExRouterMap(): Map<String, RouterBean> {
        return emptyMap()
    }

    override fun initFragment() {
    }

    override fun destroyFragment() {
    }

    /**
     * No service is bound here, which is why destroySpi below has no binding to remove.
     */
    override fun initSpi(application: Application) {
    }

    override fun destroySpi() {
    }
}
