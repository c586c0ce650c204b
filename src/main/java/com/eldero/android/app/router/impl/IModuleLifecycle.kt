package com.eldero.android.app.router.impl

import android.app.Application
import com.eldero.android.app.router.application.IApplicationLifecycle
import com.eldero.android.app.router.bean.RouterBean
import com.eldero.android.app.router.bean.RouterDegradeBean
import com.eldero.android.app.router.impl.interceptor.InterceptorBean

/** What a generated module declares to the router. */
interface IModuleLifecycle {
    val priority: Int
    val moduleName: String

    fun initApplication(): List<IApplicationLifecycle?>
    fun initRouterList(): List<RouterBean>
    fun initRouterDegrade(): List<RouterDegradeBean>
    fun initInterceptor(): Map<String, Any>
    fun initGlobalInterceptor(): List<InterceptorBean?>
    fun initRegExRouterMap(): Map<String, RouterBean>
    fun initFragment()
    fun destroyFragment()
    fun initSpi(application: Application)
    fun destroySpi()

    /** Starts the module with the application. */
    fun onCreate(app: Application)

    /** Undoes [onCreate]. */
    fun onDestroy()
}
