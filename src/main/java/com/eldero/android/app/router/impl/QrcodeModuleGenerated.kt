/*
 * Declares the router module "qrcode", whose only contribution is a QRCodeService provider.
 * initSpi registers it with ServiceManager under the IntentProvider class and a name key, and
 * destroySpi removes that same entry. Every other hook yields nothing: no routes, fragments,
 * lifecycle callbacks, interceptors, regex routes or degrade rules.
 */
package com.eldero.android.app.router.impl

import com.eldero.android.app.router.impl.RouterInterceptor as Interceptor
import android.app.Application
import androidx.annotation.Keep
import app.bridge.IntentProvider
import com.eldero.android.app.router.GRouter
import com.eldero.android.app.router.api.anno.support.ModuleApplicationAnno
import com.eldero.android.app.router.api.anno.support.RouterGeneratedAnno
import com.eldero.android.app.router.application.IApplicationLifecycle
import com.eldero.android.app.router.bean.RouterBean
import com.eldero.android.app.router.bean.RouterDegradeBean
import com.eldero.android.app.router.impl.interceptor.InterceptorBean
import com.eldero.android.app.router.impl.service.ServiceManager
import com.eldero.android.app.router.support.SingletonCallable
import com.eldero.jmportal.business.qrcode.QRCodeService

@Keep
@RouterGeneratedAnno
@ModuleApplicationAnno
class QrcodeModuleGenerated:ModuleImpl() {
    override val moduleName : String = "qrcode"
    override val priority : Int = 0

    override fun initRouterList(): List<RouterBean> {
        // Requires the router config to be set up; the scheme itself is not used here
        val defaultScheme = GRouter.requiredConfig().defaultScheme
        return emptyList()
    }

    override fun initFragment() {}
    override fun destroyFragment() {}
    override fun initSpi(application : Application) {
        // ServiceManager is handed this SingletonCallable rather than a built service, and getRaw
        // constructs a new QRCodeService when the callable asks for one.
        val implName1 = object : SingletonCallable<QRCodeService>() {
            override fun getRaw(): QRCodeService = QRCodeService()
        }
        ServiceManager.register(IntentProvider::class, "", implName1)
    }

    override fun destroySpi() {
        // The class and name key must match the pair used in initSpi, or the registered entry
        // would stay in ServiceManager.
        ServiceManager.unregister(IntentProvider::class, "")
    }

    /**
     * These four hooks return empty collections, so this module adds nothing to those router
     * tables.
     */
    override fun initApplication(): List<IApplicationLifecycle> = emptyList()

    override fun initGlobalInterceptor(): List<InterceptorBean> = emptyList()

    override fun initInterceptor(): Map<String, Interceptor> = emptyMap()

    override fun initRegExRouterMap(): Map<String, RouterBean> = emptyMap()

    override fun initRouterDegrade(): List<RouterDegradeBean> = emptyList()
}
