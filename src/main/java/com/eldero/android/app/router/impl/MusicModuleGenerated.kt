/*
 * Plugs the music module into the router with its name and priority. It adds no routes,
 * interceptors, application lifecycle hooks, regex routes or degrade rules, and its fragment hooks
 * do nothing. Its only work is the service step: initSpi registers MusicService with
 * ServiceManager, and destroySpi removes it.
 */
package com.eldero.android.app.router.impl

import com.eldero.android.app.router.impl.RouterInterceptor as Interceptor

import android.app.Application

import androidx.annotation.Keep

import com.eldero.android.app.router.GRouter
import com.eldero.android.app.router.api.anno.support.ModuleApplicationAnno
import com.eldero.android.app.router.api.anno.support.RouterGeneratedAnno
import com.eldero.android.app.router.application.IApplicationLifecycle
import com.eldero.android.app.router.bean.RouterBean
import com.eldero.android.app.router.bean.RouterDegradeBean
import com.eldero.android.app.router.impl.interceptor.InterceptorBean
import com.eldero.android.app.router.impl.service.ServiceManager
import com.eldero.android.app.router.support.SingletonCallable
import com.eldero.jmportal.business.music.service.MusicService

@ModuleApplicationAnno
@RouterGeneratedAnno
@Keep
class MusicModuleGenerated : ModuleImpl() {
    override val moduleName = "music"

    override val priority = 0

    override fun initRouterList(): List<RouterBean> {
        val defaultScheme = GRouter.requiredConfig().defaultScheme
        val routerBeans = emptyList<RouterBean>()
        return routerBeans
    }

    /**
     * 路由拦截器
     */
    override fun initInterceptor(): Map<String, @JvmSuppressWildcards Interceptor> {
        return emptyMap<String, Interceptor>()
    }

    override fun initApplication(): List<IApplicationLifecycle> {
        return emptyList<IApplicationLifecycle>()
    }

    override fun initSpi(application: Application) {
        // The service is registered as a SingletonCallable whose getRaw builds a MusicService, not
        // as a ready-made instance.
        ServiceManager.register(MusicService::class, "", object : SingletonCallable<MusicService>() {
            override fun getRaw() = MusicService()
        })
    }

    override fun initFragment() {
    }

    /**
     * These three hooks return empty collections, so this module adds nothing to global
     * interceptors, regex routes or degrade rules.
     */
    override fun initGlobalInterceptor() = emptyList<InterceptorBean>()

    override fun initRegExRouterMap() = emptyMap<String, RouterBean>()

    override fun initRouterDegrade() = emptyList<RouterDegradeBean>()

    override fun destroyFragment() {
    }

    override fun destroySpi() {
        // The class and the "" key must match those passed to register in initSpi, so the same
        // entry is removed.
        ServiceManager.unregister(MusicService::class, "")
    }
}
