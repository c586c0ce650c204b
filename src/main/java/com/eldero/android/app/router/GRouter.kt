package com.eldero.android.app.router

import android.app.Application
import com.eldero.android.app.router.impl.IModuleLifecycle
import com.eldero.android.app.router.support.ASMUtil

/**
 * The router's entry: [init] keeps the application and starts every generated module listed in
 * [ASMUtil], whose onCreate registers the module's services.
 */
object GRouter {

    /** Settings the generated modules read while they start. */
    class Config(val defaultScheme: String = "router")

    lateinit var application: Application
        private set

    private var config: Config? = null

    /** The config given to [init]; calling this before [init] is an error. */
    fun requiredConfig(): Config =
        config ?: throw IllegalStateException("GRouter.init(application) has not been called")

    /** Starts the modules once; later calls do nothing. */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun init(app: Application, config: Config = Config()) {
        if (this.config != null) return
        application = app
        this.config = config
        for (name in ASMUtil.getModuleNames()) {
            val module: IModuleLifecycle = ASMUtil.findModuleApplicationAsmImpl(name as String) ?: continue
            module.onCreate(app)
        }
    }
}
