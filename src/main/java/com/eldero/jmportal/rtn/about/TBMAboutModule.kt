package com.eldero.jmportal.rtn.about

import android.app.Activity

import com.facebook.react.bridge.ReactApplicationContext

import com.eldero.android.app.router.impl.service.service

import app.bridge.AboutUsLauncher

class TBMAboutModule(val reactContext: ReactApplicationContext): NativeAboutAppSpec(reactContext) {

    companion object{
        const val NAME  = "DHRTNAboutApp"
    }

    /**
     * Resolved on first use and may be null, in which case openAbout does nothing.
     */
    private val aboutUsService: AboutUsLauncher? by lazy {
        // ServiceProvider.appUpdateProvider (index 1) resolves the same; ServiceProvider is not in the build yet.
        AboutUsLauncher::class.service()
    }

    /***
     * 关于我们
     */
    override fun openAbout() {
        // Without a foreground activity there is nothing to launch from, so the call returns
        // silently.
        val activity: Activity = reactContext.currentActivity ?: return
        aboutUsService?.startAboutUs(activity)
    }

    override fun getName(): String {
        return NAME
    }
}
