package com.eldero.jmportal.business.umeng

import android.app.Application
import app.util3.AppUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UmengServiceTest {
    @Test
    fun initTakesEffectOnlyAfterConsentThenProfileAndEventsGoToTheSdk() {
        val app = RuntimeEnvironment.getApplication().also { AppUtils.app = it }
        val umeng = UmengService()
        umeng.preInit(app)
        umeng.init(app)
        assertFalse(UMConfigure.getInitStatus())

        umeng.submitPolicyGrantResult(true)
        umeng.init(app)
        assertTrue(UMConfigure.getInitStatus())
        assertEquals("kpgs_app", UMConfigure.sChannel)
        assertEquals(MobclickAgent.PageMode.AUTO, MobclickAgent.pageMode)
        umeng.umengLogin("uid-7")
        assertEquals("uid-7", MobclickAgent.profileId)
        umeng.customEvent("share", mapOf("platform" to "Wechat"))
        assertEquals(listOf("share" to mapOf("platform" to "Wechat")), MobclickAgent.events)
        umeng.umengLogout()
        umeng.onKillProcess()
        assertEquals(null, MobclickAgent.profileId)
    }
}
