/*
 * Lets JS navigate between pages. push opens a new TBMReactActivity over the current activity for
 * the named component, pop finishes the current activity, and goRoot asks the token provider to
 * start the channel screen for the effective site. Each call does nothing when there is no current
 * activity.
 */
package com.eldero.jmportal.rtn.router

import app.prefs2.AppConfig
import app.services.ServiceProvider
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap

class TBMRouterModule(val reactContext: ReactApplicationContext) : NativeRouterSpec(reactContext) {

    companion object {
        const val NAME = "DHRTNRouter"
    }

    override fun push(params: ReadableMap, promise: Promise) {
        reactContext.currentActivity?.let {
            // A missing name or params becomes an empty string before it reaches
            // TBMReactActivity.start.
            val name = params.getString("name") ?: ""
            val pageParams = params.getString("params") ?: ""
            TBMReactActivity.start(it, name, pageParams)
        }
    }

    override fun pop(promise: Promise) {
        reactContext.currentActivity?.let {
            it.finish()
        }
    }

    /**
     * Back to the app's root screen, the channel screen of the current site; it is single-task, so
     * the pages opened over it close.
     */
    override fun goRoot(promise: Promise) {
        reactContext.currentActivity?.let {
            ServiceProvider.getTokenProvider()?.startChannelMain(it, AppConfig.effectiveSiteId, AppConfig.effectiveSiteName)
        }
    }

    override fun getName(): String {
        return NAME
    }
}
