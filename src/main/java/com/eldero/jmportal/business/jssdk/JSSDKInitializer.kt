/*
 * Sets CordovaWebViewImpl.isValid to true during AndroidX App Startup. It declares no dependencies
 * on other initializers.
 */
package com.eldero.jmportal.business.jssdk

import android.content.Context
import androidx.startup.Initializer
import org.apache.cordova.CordovaWebViewImpl

class JSSDKInitializer: Initializer<Unit> {
    override fun create(context: Context): Unit {
        CordovaWebViewImpl.isValid = true
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return arrayListOf()
    }
}
