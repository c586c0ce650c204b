package com.eldero.jmportal.base.base

import android.os.Bundle
import app.eventdispatch.ReactFragmentFactory
import com.facebook.react.ReactFragment

/**
 * A React Native page in a fragment: ReactFragment with the arguments ReactFragmentFactory puts in,
 * and reload() to run the page's bundle again.
 */
open class BaseReactFragment : ReactFragment() {
    fun reload() {
        reactDelegate?.reload()
    }

    companion object {
        @JvmStatic
        fun newInstance(componentName: String, launchOptions: Bundle?, fabricEnabled: Boolean): BaseReactFragment =
            ReactFragmentFactory.newInstance(componentName, launchOptions, fabricEnabled)
    }
}
