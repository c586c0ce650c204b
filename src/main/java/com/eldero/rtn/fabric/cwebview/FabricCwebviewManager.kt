/*
 * Exposes CWebView to React Native under the name DHRTNFabricCwebview. React builds each view
 * through createViewInstance, and the delegate returned by getDelegate passes incoming props such
 * as url to setUrl, which loads them into the view.
 */
package com.eldero.rtn.fabric.cwebview

import android.view.View

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManagerDelegate
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.viewmanagers.DHRTNFabricCwebviewManagerDelegate
import com.facebook.react.viewmanagers.DHRTNFabricCwebviewManagerInterface

import q9.CWebView

@ReactModule(name = FabricCwebviewManager.NAME)
class FabricCwebviewManager(private val context: ReactApplicationContext) : SimpleViewManager<CWebView>(), DHRTNFabricCwebviewManagerInterface<CWebView> {
    /**
     * Created once per manager and wrapped around this instance, so prop updates reach this
     * class's setters.
     */
    private val delegate: ViewManagerDelegate<CWebView> = DHRTNFabricCwebviewManagerDelegate(this)
    companion object{
        const val NAME = "DHRTNFabricCwebview"
    }
    override fun getName(): String {
        return NAME
    }
    override fun createViewInstance(context: ThemedReactContext): CWebView {
        val webView = CWebView(context)
        // Each new view gets a freshly generated id, so views made by this manager never share
        // one.
        webView.id = View.generateViewId()
        return webView
    }
    @ReactProp(name = "url")
    override fun setUrl(view: CWebView?, url: String?) {
        // A null view makes this a no-op. A null url is replaced by an empty string before
        // loadUrl.
        view?.loadUrl(url ?: "")
    }
    override fun getDelegate(): ViewManagerDelegate<CWebView> {
        return delegate
    }
}
