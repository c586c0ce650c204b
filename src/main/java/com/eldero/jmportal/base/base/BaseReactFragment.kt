package com.eldero.jmportal.base.base

import android.os.Bundle
import app.eventdispatch.ReactFragmentFactory

/**
 * The app's React Native page fragment (the platform's BaseReactFragment), made with the renderer
 * chosen by the caller.
 */
open class BaseReactFragment : com.eldero.android.platform.crossplatform.rn.architecture.BaseReactFragment() {
    companion object {
        @JvmStatic
        fun newInstance(componentName: String, launchOptions: Bundle?, fabricEnabled: Boolean): BaseReactFragment =
            ReactFragmentFactory.newInstance(componentName, launchOptions, fabricEnabled)
    }
}
