/*
 * Zero-argument suppliers that build a service, an MMKV store, a class object or a RouteSpec,
 * chosen by a fixed index. Each companion field is one ServiceProvider with its own index. Calling
 * it runs invoke, which dispatches on that index, sometimes through a helper. Nothing is cached,
 * so every call repeats the lookup or opens the store again. The result is cast unchecked to T, so
 * the index must match the type argument the field declares.
 */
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
class ServiceProvider<T>(private val index: Int) : Lambda<T>(0), () -> T {


    /**
     * Any mismatch between index and T is not caught here. It surfaces as a ClassCastException
     * where the caller uses the value. Indexes 7 and 8 both yield an AppUpdateService.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        return when (index) {
            // Opens the "version_update" MMKV instance on every call.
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
            // Returns the Class object for Any, not an instance.
            12 -> Any::class.java
            13 -> getRouteProvider()
            14 -> getRouteProvider()
            15 -> getRouteProvider()
            16 -> getRouteProvider()
            else -> getRouteProvider()
        } as T
    }

    /**
     * Both branches perform the same UserService lookup, so indexes 6 and 9 give the same kind of
     * result.
     */
    fun getAccountService(): UserService? = when (index) {
        6 -> UserService::class.service()
        else -> UserService::class.service()
    }

    /**
     * Indexes 10 and 11 both reach this and get the WebViewLauncher service.
     */
    fun getTokenService(): WebViewLauncher? = when (index) {
        10 -> WebViewLauncher::class.service()
        else -> WebViewLauncher::class.service()
    }

    fun getNoticeService(): AppUpdateService? = when (index) {
        7 -> AppUpdateService::class.service()
        else -> AppUpdateService::class.service()
    }

    /**
     * Maps 13 to ZoneSetting, 14 to SecuritySetting, 15 to ProfileSetting and 16 to WebSetting.
     * Index 17, used by profileRouteProvider, falls to DefaultSetting.
     */
    fun getRouteProvider(): RouteSpec = when (index) {
        13 -> ZoneSetting
        14 -> SecuritySetting
        15 -> ProfileSetting
        16 -> WebSetting
        else -> DefaultSetting
    }

    companion object {
        /**
         * Typed as Any because index 0 returns an MMKV.
         */
        @JvmField val versionKvProvider = ServiceProvider<Any>(0)
        @JvmField val appUpdateProvider = ServiceProvider<AboutUsLauncher?>(1)
        @JvmField val userProvider = ServiceProvider<KeyValueStore?>(2)
        @JvmField val settingProvider = ServiceProvider<IntentProvider?>(3)
        @JvmField val configProvider = ServiceProvider<ShareService2?>(4)
        @JvmField val tokenProvider = ServiceProvider<ChannelNavigator?>(5)
        @JvmField val accountProvider = ServiceProvider<UserService?>(6)
        @JvmField val cacheProvider = ServiceProvider<AppUpdateService?>(7)
        @JvmField val noticeProvider = ServiceProvider<AppUpdateService?>(8)
        @JvmField val accountSecondaryProvider = ServiceProvider<UserService?>(9)
        @JvmField val cacheSecondaryProvider = ServiceProvider<WebViewLauncher?>(10)
        @JvmField val noticeSecondaryProvider = ServiceProvider<WebViewLauncher?>(11)
        @JvmField val objectClassProvider = ServiceProvider<Any>(12)
        @JvmField val routeProvider = ServiceProvider<RouteSpec>(13)
        @JvmField val settingsRouteProvider = ServiceProvider<RouteSpec>(14)
        @JvmField val securityRouteProvider = ServiceProvider<RouteSpec>(15)
        @JvmField val webRouteProvider = ServiceProvider<RouteSpec>(16)
        @JvmField val profileRouteProvider = ServiceProvider<RouteSpec>(17)

        // The names the callers use, joined to the index that gives what they expect.
        @JvmField val qrCodeService = settingProvider
        @JvmField val shareService = configProvider

        /**
         * Each getter calls its provider, so each call performs a fresh service lookup.
         */
        fun getTokenProvider() = tokenProvider()
        fun getAccountProvider() = accountProvider()
        fun getCacheProvider() = cacheProvider()
        fun getNoticeProvider() = noticeProvider()
        fun getAccountSecondaryProvider() = accountSecondaryProvider()
        fun getCacheSecondaryProvider() = cacheSecondaryProvider()
        fun getNoticeSecondaryProvider() = noticeSecondaryProvider()
    }
}
