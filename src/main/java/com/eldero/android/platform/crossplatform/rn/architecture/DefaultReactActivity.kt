package com.eldero.android.platform.crossplatform.rn.architecture

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate

abstract class DefaultReactActivity : ReactActivity() {

    /**
     * Must match the component name registered from JavaScript. It serves as both the main
     * component name and the delegate's component.
     */
    abstract val registerComponentName: String

    public override fun createReactActivityDelegate(): ReactActivityDelegate {
        return defaultReactActivityDelegate
    }

    /**
     * Returns the name of the main component registered from JavaScript. This is used to schedule
     * rendering of the component. e.g. "MoviesApp"
     */
    public override fun getMainComponentName(): String {
        return registerComponentName
    }

    /**
     * Returns the instance of the {@link ReactActivityDelegate}. There the RootView is created and
     * you can specify the rendered you wish to use (Fabric or the older renderer). Named apart from
     * ReactActivity's final getReactActivityDelegate(), whose JVM name it would take.
     */
    open val defaultReactActivityDelegate: ReactActivityDelegate
        get() = DefaultReactActivityDelegate(
            this,
            registerComponentName,
            DefaultNewArchitectureEntryPoint.fabricEnabled
        )

}
