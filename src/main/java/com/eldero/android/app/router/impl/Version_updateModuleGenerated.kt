package com.eldero.android.app.router.impl

import android.app.Application
import androidx.annotation.Keep
import app.bridge.AppUpdateService
import com.eldero.android.app.router.GRouter
import com.eldero.android.app.router.api.anno.support.ModuleApplicationAnno
import com.eldero.android.app.router.api.anno.support.RouterGeneratedAnno
import com.eldero.android.app.router.application.IApplicationLifecycle
import com.eldero.android.app.router.bean.RouterBean
import com.eldero.android.app.router.bean.RouterDegradeBean
import com.eldero.android.app.router.impl.interceptor.InterceptorBean
import com.eldero.android.app.router.impl.service.ServiceManager
import com.eldero.android.app.router.support.SingletonCallable
import com.eldero.android.app.router.impl.RouterInterceptor as Interceptor

/**
 * Auto create by GRouter Compiler plugin. do not edit!!!
 * MoudelName:version-update
 */
@Keep
@ModuleApplicationAnno
@RouterGeneratedAnno
class Version_updateModuleGenerated : ModuleImpl() {
    override val priority: Int = 0
    override val moduleName: String = "version-update"

    override fun initRouterList():List<RouterBean> {
        val routerScheme = GRouter.requiredConfig().defaultScheme
        return listOf(
        )
    }

    override fun initInterceptor():Map<String,Interceptor> {
        return mapOf(
        )
    }

    override fun initGlobalInterceptor():List<InterceptorBean> {
        return listOf(
        )
    }

    override fun initRouterDegrade(): List<RouterDegradeBean> {
        return listOf(
        )
    }

    override fun initRegExRouterMap():Map<String, RouterBean> {
        return mapOf(
        )
    }
    override fun initFragment() {
    }
    override fun destroyFragment(){
    }
    override fun initApplication():List<IApplicationLifecycle> {
        return listOf(
        )
    }
    override fun initSpi(application: Application) {
        ServiceManager.register(
            kClass = AppUpdateService::class,
            tag = "",
            callable = object : SingletonCallable<com.eldero.jmportal.business.versionupdate.spi.VersionUpdate>() {
                override fun getRaw(): com.eldero.jmportal.business.versionupdate.spi.VersionUpdate {
                    return com.eldero.jmportal.business.versionupdate.spi.VersionUpdate()
                }
            }
        )
    }

    override fun destroySpi() {
        ServiceManager.unregister(
            kClass = AppUpdateService::class,
            tag = ""
        )
    }

}
