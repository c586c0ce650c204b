/*
 * Opens JSSDKWebViewActivity for the WebViewLauncher service, either through ActivityLauncher or
 * directly for a result. The extras use the keys the activity reads in onCreate, and request code
 * 100 is the one TBMReactJSSDKActivity checks in onActivityResult.
 */
package com.eldero.jmportal.business.jssdk.intent

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.eldero.android.app.router.api.anno.ServiceAnno

import app.bridge.WebViewLauncher
import launcher.ActivityLauncher

@ServiceAnno(WebViewLauncher::class)
class JSSDKWebViewService : WebViewLauncher {
    override fun openWebView(context: Context, title: String?,
                             url: String?, topType: String, isgoback: String){
        ActivityLauncher.startWebView(context, title, url, topType, isgoback)
    }


    fun startWebViewForResult(activity: Activity, title: String?,
                              url: String?, topType: String, isgoback: String){
        activity.startActivityForResult(
            Intent(activity, JSSDKWebViewActivity::class.java)
                .putExtra("url", url)
                .putExtra("title", title)
                .putExtra("topType", topType)
                .putExtra("isgoback", isgoback)
            , 100)

    }
}
