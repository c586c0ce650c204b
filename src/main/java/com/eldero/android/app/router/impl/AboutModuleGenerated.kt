/*
 * Module descriptor with moduleName "about" and priority 0 that adds no routes, degrades,
 * interceptors, regex routes, application lifecycles or fragments. Its only contribution is a
 * service: initSpi binds the AboutUsLauncher class to a SingletonCallable that produces
 * AboutUsService, and destroySpi removes that same binding. The two SPI methods are therefore
 * meant to be called as a pair, init before destroy.
 */
package com.eldero.android.app.router.impl

import android.app.Application

import androidx.annotation.Keep

import app.bridge.AboutUsLauncher

import com.eldero.android.app.router.GRouter
import com.eldero.android.app.router.api.anno.support.ModuleApplicationAnno
import com.eldero.android.app.router.api.anno.support.RouterGeneratedAnno
import com.eldero.android.app.router.application.IApplicationLifecycle
import com.eldero.android.app.router.bean.RouterBean
import com.eldero.android.app.router.bean.RouterDegradeBean
import com.eldero.android.app.router.impl.interceptor.InterceptorBean
import com.eldero.android.app.router.impl.service.ServiceManager
import com.eldero.android.app.router.support.SingletonCallable
import com.eldero.jmportal.business.about.AboutUsService

import kotlin.reflect.KClass

@Keep
@ModuleApplicationAnno
@RouterGeneratedAnno
internal class AboutModuleGenerated : ModuleImpl() {
    override val priority: Int
        get() = 0
    override val moduleName: String
        get() = "about"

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
     * The registration key is the AboutUsLauncher class plus the empty name; getRaw builds a new
     * AboutUsService each time it runs, and SingletonCallable decides how often that happens.
     */
    override fun initSpi(application: Application) {
        ServiceManager.register(
            AboutUsLauncher::class, "",
            object : SingletonCallable<AboutUsService?>() {
                override fun getRaw(): AboutUsService {
                    return AboutUsService()
                }
            })
    }

    /**
     * Must use exactly the class and name that initSpi registered, or the binding stays in
     * ServiceManager.
     */
    override fun destroySpi() {
        ServiceManager.unregister(AboutUsLauncher::class, "")
    }
}
