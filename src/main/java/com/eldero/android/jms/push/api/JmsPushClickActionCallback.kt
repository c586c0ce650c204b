/*
 * Tells the caller which target a notification click opens: an activity, a URL, or the app.
 */
package com.eldero.android.jms.push.api

/**
 * description ：点击事件回调
 */
interface JmsPushClickActionCallback {
    fun onOpenActivity(action: String, content: String)
    fun onOpenUrl(url: String)
    fun onOpenApp()
}
