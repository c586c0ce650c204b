package com.eldero.android.app.router.impl

import android.app.Application

import androidx.annotation.Keep

import app.bridge.ChannelNavigator
import app.bridge.KeyValueStore

import com.eldero.android.app.router.GRouter
import com.eldero.android.app.router.api.anno.support.ModuleApplicationAnno
import com.eldero.android.app.router.api.anno.support.RouterGeneratedAnno
import com.eldero.android.app.router.application.IApplicationLifecycle
import com.eldero.android.app.router.bean.RouterBean
import com.eldero.android.app.router.bean.RouterDegradeBean
import com.eldero.android.app.router.impl.interceptor.InterceptorBean
import com.eldero.android.app.router.impl.service.ServiceManager
import com.eldero.android.app.router.support.SingletonCallable
import com.eldero.jmportal.business.channel.spi.ChannelService
import com.eldero.jmportal.business.channel.spi.RNStorageService

import kotlin.reflect.KClass

@Keep
@ModuleApplicationAnno
@RouterGeneratedAnno
internal class ChannelModuleGenerated : ModuleImpl() {
    override val priority: Int
        get() = 0
    override val moduleName: String
        get() = "channel"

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

    /** Binds ChannelNavigator to ChannelService and KeyValueStore to RNStorageService. */
    override fun initSpi(application: Application) {
        ServiceManager.register(
            ChannelNavigator::class, "",
            object : SingletonCallable<ChannelService?>() {
                override fun getRaw(): ChannelService {
                    return ChannelService()
                }
            })
        ServiceManager.register(
            KeyValueStore::class, "",
            object : SingletonCallable<RNStorageService?>() {
                override fun getRaw(): RNStorageService {
                    return RNStorageService()
                }
            })
    }

    override fun destroySpi() {
        ServiceManager.unregister(ChannelNavigator::class, "")
        ServiceManager.unregister(KeyValueStore::class, "")
    }
}
