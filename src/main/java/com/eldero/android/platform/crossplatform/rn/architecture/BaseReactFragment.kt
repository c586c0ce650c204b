package com.eldero.android.platform.crossplatform.rn.architecture

import android.os.Bundle
import app.eventdispatch.ReactFragmentFactory
import com.facebook.react.ReactFragment
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint

/**
 * A React Native page in a fragment: ReactFragment with the arguments ReactFragmentFactory puts in,
 * and reload() to run the page's bundle again. The app's base.base.BaseReactFragment extends it.
 */
open class BaseReactFragment : ReactFragment() {
    fun reload() {
        reactDelegate?.reload()
    }

    companion object {
        /** The page, drawn by the renderer the new-architecture entry point was loaded with. */
        @JvmStatic
        fun newInstance(componentName: String, launchOptions: Bundle?): BaseReactFragment =
            ReactFragmentFactory.newInstance(componentName, launchOptions, DefaultNewArchitectureEntryPoint.fabricEnabled)
    }
}
