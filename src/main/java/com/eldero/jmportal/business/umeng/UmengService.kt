/*
 * Implements AnalyticsSdk with the Umeng SDK. preInit and init configure it with the app key and
 * channel "kpgs_app", and init also turns on automatic page collection. The remaining methods pass
 * on consent, user sign-in and sign-off, process exit and custom events.
 */
package com.eldero.jmportal.business.umeng

import android.content.Context
import app.bridge.AnalyticsSdk
import com.eldero.android.app.router.api.anno.ServiceAnno
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import app.util3.AppUtils

@ServiceAnno(AnalyticsSdk::class)
class UmengService : AnalyticsSdk {

    override fun preInit(context: Context) {
        UMConfigure.preInit(context, "YOUR_UMENG_APPKEY", "kpgs_app")
    }
    override fun init(context: Context) {
        UMConfigure.init(context, "YOUR_UMENG_APPKEY", "kpgs_app", UMConfigure.DEVICE_TYPE_PHONE, "")
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    override fun submitPolicyGrantResult(granted: Boolean) {
        UMConfigure.submitPolicyGrantResult(AppUtils.app, granted)
    }

    override fun umengLogin(userId: String?) {
        // A null or empty userId is passed as an empty string, since onProfileSignIn takes a
        // non-null String.
        MobclickAgent.onProfileSignIn(if(userId.isNullOrEmpty()) "" else userId)
    }

    override fun umengLogout() {
        MobclickAgent.onProfileSignOff()
    }

    /**
     * This and customEvent are not AnalyticsSdk overrides, so callers need this class itself to
     * reach them.
     */
    fun onKillProcess() {
        MobclickAgent.onKillProcess(AppUtils.app)
    }

    fun customEvent(eventId: String, eventValue: Map<String, Any>) {
        MobclickAgent.onEventObject(AppUtils.app, eventId, eventValue)
    }
}
