package app.services

import app.bridge.AboutUsLauncher
import app.bridge.AppUpdateService
import app.bridge.ChannelNavigator
import app.bridge.IntentProvider
import app.bridge.KeyValueStore
import app.bridge.ShareService2
import app.bridge.UserService
import app.bridge.WebViewLauncher
import app.route.RouteSpec
import app.settings.DefaultSetting
import app.settings.ProfileSetting
import app.settings.SecuritySetting
import app.settings.WebSetting
import app.settings.ZoneSetting
import com.eldero.android.app.router.impl.service.service
import com.tencent.mmkv.MMKV
import kotlin.jvm.internal.Lambda

/**
 * Shared initializer whose result is chosen by [index].
 */
class ServiceProvider(private val index: Int) : Lambda<Any>(0), () -> Any {


    override fun invoke(): Any {
        // Several indices share a result. 6 and 9 give UserService, 7 and 8 give AppUpdateService,
        // and 10 and 11 give WebViewLauncher. Index 17 and any unlisted index give DefaultSetting.
        return when (index) {
            0 -> MMKV.mmkvWithID("version_update")
            1 -> AboutUsLauncher::class.service()
            2 -> KeyValueStore::class.service()
            3 -> IntentProvider::class.service()
            4 -> ShareService2::class.service()
            5 -> ChannelNavigator::class.service()
            6 -> getAccountService()
            7 -> getNoticeService()
            8 -> getNoticeService()
            9 -> getAccountService()
            10 -> getTokenService()
            11 -> getTokenService()
            // This returns the Class object of Any, not an instance.
            12 -> Any::class.java
            13 -> getRouteProvider()
            14 -> getRouteProvider()
            15 -> getRouteProvider()
            16 -> getRouteProvider()
            else -> getRouteProvider()
        }
    }

    /**
     * Every branch resolves the same service, so the index does not change the result.
     */
    fun getAccountService(): UserService = when (index) {
        6 -> UserService::class.service()
        else -> UserService::class.service()
    }

    fun getTokenService(): WebViewLauncher = when (index) {
        10 -> WebViewLauncher::class.service()
        else -> WebViewLauncher::class.service()
    }

    fun getNoticeService(): AppUpdateService = when (index) {
        7 -> AppUpdateService::class.service()
        else -> AppUpdateService::class.service()
    }

    /**
     * For example, index 14 gives SecuritySetting and index 15 gives ProfileSetting.
     */
    fun getRouteProvider(): RouteSpec = when (index) {
        13 -> ZoneSetting
        14 -> SecuritySetting
        15 -> ProfileSetting
        16 -> WebSetting
        else -> DefaultSetting
    }

    /**
     * What each field returns comes from its index in invoke, not from its name.
     */
    companion object {
        @JvmField val versionKvProvider = ServiceProvider(0)
        @JvmField val appUpdateProvider = ServiceProvider(1)
        @JvmField val userProvider = ServiceProvider(2)
        @JvmField val settingProvider = ServiceProvider(3)
        @JvmField val configProvider = ServiceProvider(4)
        @JvmField val tokenProvider = ServiceProvider(5)
        @JvmField val accountProvider = ServiceProvider(6)
        @JvmField val cacheProvider = ServiceProvider(7)
        @JvmField val noticeProvider = ServiceProvider(8)
        @JvmField val accountSecondaryProvider = ServiceProvider(9)
        @JvmField val cacheSecondaryProvider = ServiceProvider(10)
        @JvmField val noticeSecondaryProvider = ServiceProvider(11)
        @JvmField val objectClassProvider = ServiceProvider(12)
        @JvmField val routeProvider = ServiceProvider(13)
        @JvmField val settingsRouteProvider = ServiceProvider(14)
        @JvmField val securityRouteProvider = ServiceProvider(15)
        @JvmField val webRouteProvider = ServiceProvider(16)
        @JvmField val profileRouteProvider = ServiceProvider(17)
    }
}
