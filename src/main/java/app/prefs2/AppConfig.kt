package app.prefs2

import com.eldero.android.platform.serializer.serialize.delegate.SerialLazyDelegate
import com.eldero.jmportal.base.config.Initialization
import com.tencent.mmkv.MMKV

/**
 * The app's settings: `initialization` (set once at start from the settings the app ships) and the
 * user's choices kept in MMKV, each under its property name. A Kotlin object, because its callers
 * read and assign the settings as static properties (`AppConfig.httpUrl`, `AppConfig.locationTime = 0`).
 */
object AppConfig {
    lateinit var initialization: Initialization

    const val primaryTag = "kpgsjis"
    const val secondaryTag = "kpgsjis"

    @JvmStatic
    val mmkv: MMKV by lazy { MMKV.mmkvWithID(primaryTag) }

    private fun <V> setting(default: V?, clazz: Class<V & Any>) =
        SerialLazyDelegate(default, clazz, { it.name }, mmkv)

    var chooseSiteId: String by setting("", String::class.java)
    var chooseSiteName: String by setting("", String::class.java)
    var isGrayscale: Boolean by setting(false, Boolean::class.javaObjectType)
    var rnOfflinePath: String? by setting(null, String::class.java)
    var pushEnabled: Boolean by setting(false, Boolean::class.javaObjectType)
    var shareImagePath: String by setting("", String::class.java)
    var locationTime: Long by setting(0L, Long::class.javaObjectType)
    var locationInfo: String by setting("", String::class.java)
    var mainChannelId: String by setting("", String::class.java)
    var mainChannelName: String by setting("", String::class.java)

    @JvmStatic val siteId: String get() = initialization.siteId
    @JvmStatic val siteName: String get() = initialization.siteName
    @JvmStatic val httpUrl: String get() = initialization.httpUrl
    @JvmStatic val mobileId: String get() = initialization.mobileId
    @JvmStatic val versionName: String get() = initialization.versionName

    /** An empty stored choice falls back to the site id from initialization ("" gives siteId, "12" gives "12"). */
    val effectiveSiteId: String get() = chooseSiteId.ifEmpty { siteId }
    val effectiveSiteName: String get() = chooseSiteName.ifEmpty { siteName }

    /** The main channel the launch opens while none is stored: the app's site (the chosen one, else the shipped one). */
    fun defaultMainChannelId(): String = effectiveSiteId
    fun defaultMainChannelName(): String = effectiveSiteName
}
