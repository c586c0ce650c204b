/*
 * Plugs the jssdk module into the router. It offers WebViewLauncher through JSSDKWebViewService,
 * adding that service in initSpi and dropping it in destroySpi under the identical class and name.
 * Every other hook contributes nothing: no routes, degrades, interceptors, lifecycles or
 * fragments, at priority 0.
 */
package com.eldero.android.app.router.impl

import android.app.Application
import androidx.annotation.Keep
import app.bridge.WebViewLauncher
import com.eldero.android.app.router.GRouter
import com.eldero.android.app.router.api.anno.support.ModuleApplicationAnno
import com.eldero.android.app.router.api.anno.support.RouterGeneratedAnno
import com.eldero.android.app.router.application.IApplicationLifecycle
import com.eldero.android.app.router.bean.RouterBean
import com.eldero.android.app.router.bean.RouterDegradeBean
import com.eldero.android.app.router.impl.interceptor.InterceptorBean
import com.eldero.android.app.router.impl.service.ServiceManager
import com.eldero.android.app.router.support.SingletonCallable
import com.eldero.jmportal.business.jssdk.intent.JSSDKWebViewService
import kotlin.reflect.KClass

@Keep
@ModuleApplicationAnno
@RouterGeneratedAnno
class JssdkModuleGenerated : ModuleImpl() {
    override fun initSpi(application: Application) {
        // The class and name given here are what destroySpi later hands to unregister, so the two
        // calls must stay in step.
        ServiceManager.register(
            WebViewLauncher::class,
            "", object : SingletonCallable<JSSDKWebViewService>() {
                // Creates the JSSDKWebViewService behind WebViewLauncher. Whether one instance is
                // shared is decided by SingletonCallable.
                override fun getRaw(): JSSDKWebViewService
                    = JSSDKWebViewService()
            })
    }

    override fun destroySpi() {
        ServiceManager.unregister(
            WebViewLauncher::class,
            "", )
    }

    override val moduleName = "jssdk"

    override val priority = 0

    override fun initRegExRouterMap(): Map<String, RouterBean> {
        return mapOf()
    }

    override fun initRouterList(): List<RouterBean> {
        // The config's default scheme is fetched, yet no route is built, so an empty list is
        // returned.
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
