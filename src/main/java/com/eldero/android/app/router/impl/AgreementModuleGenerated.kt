/*
 * Module descriptor with moduleName "agreement" and priority 0; it adds no routes, degrades,
 * interceptors, regex routes, application lifecycles or fragment hooks. Its one contribution is
 * through ServiceManager: initSpi registers a SingletonCallable producing AgreementService under
 * the AgreementService2 class, and destroySpi unregisters the same key. Keep the class and name in
 * both methods identical so that teardown undoes setup.
 */
package com.eldero.android.app.router.impl

import android.app.Application

import androidx.annotation.Keep

import app.bridge.AgreementService2

import com.eldero.android.app.router.GRouter
import com.eldero.android.app.router.api.anno.support.ModuleApplicationAnno
import com.eldero.android.app.router.api.anno.support.RouterGeneratedAnno
import com.eldero.android.app.router.application.IApplicationLifecycle
import com.eldero.android.app.router.bean.RouterBean
import com.eldero.android.app.router.bean.RouterDegradeBean
import com.eldero.android.app.router.impl.interceptor.InterceptorBean
import com.eldero.android.app.router.impl.service.ServiceManager
import com.eldero.android.app.router.support.SingletonCallable
import com.eldero.jmportal.business.agreement.spi.AgreementService

import kotlin.reflect.KClass

@Keep
@ModuleApplicationAnno
@RouterGeneratedAnno
internal class AgreementModuleGenerated : ModuleImpl() {
    override val priority: Int
        get() = 0
    override val moduleName: String
        get() = "agreement"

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
     * Registers under the AgreementService2 class with the empty name; the application argument is
     * not used by this registration.
     */
    override fun initSpi(application: Application) {
        ServiceManager.register(
            AgreementService2::class, "",
            object : SingletonCallable<AgreementService?>() {
                // Creates a fresh AgreementService on each call; how often it is called is up to
                // SingletonCallable.
                override fun getRaw(): AgreementService {
                    return AgreementService()
                }
            })
    }

    /**
     * Removes the binding added in initSpi by the same class and name key.
     */
    override fun destroySpi() {
        ServiceManager.unregister(AgreementService2::class, "")
    }
}
