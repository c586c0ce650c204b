/*
 * Stand-in for Umeng's com.umeng.analytics.MobclickAgent (the served com.umeng.umsdk:common fails
 * the JVM's verifier, see the UMConfigure stand-in), with only the members the app calls. It keeps the
 * signed-in profile and the custom events in memory instead of sending them; nothing is sent before
 * UMConfigure.init took effect.
 */
package com.umeng.analytics

import android.content.Context
import com.umeng.commonsdk.UMConfigure

object MobclickAgent {
    enum class PageMode { AUTO }

    @Volatile var pageMode: PageMode? = null
        private set
    @Volatile var profileId: String? = null
        private set
    /** The custom events recorded since the process started (id to values). */
    val events: MutableList<Pair<String, Map<String, Any>>> = java.util.Collections.synchronizedList(mutableListOf())

    @JvmStatic
    fun setPageCollectionMode(mode: PageMode) {
        pageMode = mode
    }

    @JvmStatic
    fun onProfileSignIn(id: String) {
        if (UMConfigure.getInitStatus()) profileId = id
    }

    @JvmStatic
    fun onProfileSignOff() {
        profileId = null
    }

    @JvmStatic
    fun onEventObject(context: Context, eventId: String, values: Map<String, Any>) {
        if (UMConfigure.getInitStatus()) events += eventId to values.toMap()
    }

    /** Umeng saves its pending data here; the stand-in keeps nothing on disk. */
    @JvmStatic
    fun onKillProcess(context: Context) {
    }
}
