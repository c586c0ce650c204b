/*
 * Stand-in for MobSDK's com.mob.MobSDK (the Mob share SDK is not served), beside the OnekeyShare
 * stand-in. It keeps the user's privacy consent (sharing refuses to run without it, as MobSDK's does)
 * and hands out the application context.
 */
package com.mob

import android.content.Context

object MobSDK {
    @Volatile
    var policyGranted: Boolean = false
        private set

    @JvmStatic
    fun submitPolicyGrantResult(granted: Boolean) {
        policyGranted = granted
    }

    /** The running application, found as MobSDK finds it without an explicit init. */
    @JvmStatic
    fun getContext(): Context =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
}
