/*
 * Drives the launch screen after the user answers the privacy agreement or taps a splash control.
 * On consent with launch allowed, it starts the analytics SDK: device id, optional crash capture,
 * a pending page report and a location-based start report. It then initializes the feature, asks
 * for the splash image, starts the splash timer and registers the activity. On refusal it reports
 * false to both services and finishes the activity. A tap either skips to the main screen or saves
 * the splash picture; on API 28 and below it first requests storage, and the answer comes back
 * through a caseId-2 instance.
 */
package app.imagesave

import android.Manifest
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsManager
import app.analytics.LocationChangedCallback
import app.analytics.TrackPrefs
import app.analytics.ReportInfoSaver
import app.defaults.EntryHolder
import launcher.ActivityLauncher
import location.Priority
import app.registry.ActivityRegistry
import app.store.SplashStore
import app.util3.AppUtils
import com.eldero.android.platform.logdog.LogDog
import com.eldero.android.platform.network.utils.scope
import com.eldero.android.platform.network.utils.scopeNet
import com.eldero.android.sdk.analytics.utils.GetLocationUtil
import com.eldero.jmportal.business.launch.ui.LaunchActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import splash2.GetSplashImage
import xcrash.XCrash
import java.nio.charset.StandardCharsets
import java.util.UUID
import kotlin.jvm.internal.Lambda

/**
 * One class serves four callbacks, chosen by caseId: 0 handles the agreement result, 2 the
 * storage permission result, 1 a tap that skips the splash, and any other value a tap that saves
 * the splash picture (asking for storage first where the save needs it).
 */
class LaunchCallback(private val activity: LaunchActivity, private val caseId: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * Cases 0 and 2 cast the argument to Boolean, and case 1 and any other value cast it to View,
     * so an argument of the wrong type throws ClassCastException. The View calls resolve to the
     * invoke(View) overload below, not back to this method. For example, the storage request
     * callback built with caseId 2 receives true and reaches the non-zero branch of
     * onPermissionResult.
     */
    override fun invoke(grantedOrView: Any?) {
        when (caseId) {
            0 -> onPermissionResult(grantedOrView as Boolean)
            1 -> invoke(grantedOrView as View)
            2 -> onPermissionResult(grantedOrView as Boolean)
            else -> invoke(grantedOrView as View)
        }
    }

    /**
     * caseId 0 runs the agreement branch, and every other caseId, including 2, runs the save
     * branch, so the meaning of granted depends on which instance is called.
     */
    fun onPermissionResult(granted: Boolean) {
        when (caseId) {
            0 -> {
                if (granted) {
                    with(activity) {
                        // A false launchAllowed sends even a granted result to the refusal steps
                        // after this block, so launch goes on only when both are true.
                        if (launchAllowed) {
                            feature?.preInit(activity)
                            shareService?.submitPolicyGrantResult(true)
                            feature?.submitPolicyGrantResult(true)
                            // The SDK starts on consent, from the app's settings.
                            val manager = AnalyticsManager.instance ?: AnalyticsManager.initAnalyticsSDK(application)
                            // A null manager skips all SDK setup, but the feature init, splash
                            // request and registration further down still run.
                            if (manager != null) {
                                val pageName = localClassName
                                // Reading analyticsApi before it is set throws
                                // UninitializedPropertyAccessException, which is turned here into
                                // an IllegalStateException that leaves the callback.
                                val checkedApi = try {
                                    manager.analyticsApi
                                } catch (e: UninitializedPropertyAccessException) {
                                    throw IllegalStateException("You should ask initAnalyticsSDK() to init the SDK first!")
                                }
                                // With enableSdk false, none of the device id, crash, page report,
                                // log or start location steps run, and eCode is not assigned.
                                if (checkedApi.configOptions.jmubaConfigOptions.enableSdk) {
                                    val api = manager.analyticsApi
                                    // Device id: hashed ANDROID_ID, otherwise a UUID built from build fields and the serial
                                    val androidId = Settings.Secure.getString(api.configOptions.context.contentResolver, "android_id")
                                    // An ANDROID_ID that is present and not equal to this constant
                                    // becomes a name-based UUID of its UTF-8 bytes, so the same id
                                    // always yields the same device id.
                                    var deviceId: String? = if (!TextUtils.isEmpty(androidId) && "9774d56d682e549c" != androidId) {
                                        UUID.nameUUIDFromBytes(androidId.toByteArray(StandardCharsets.UTF_8)).toString()
                                    } else {
                                        null
                                    }
                                    if (TextUtils.isEmpty(deviceId)) {
                                        val cpuAbi = Build.CPU_ABI
                                        // Each appended digit is one build field's length mod 10.
                                        // For example, a BRAND of "google" (6 letters) adds 6. The
                                        // result is "35" followed by 13 digits, and only its
                                        // hashCode is used below.
                                        val hardwareCode = StringBuilder("35")
                                            .append(Build.BOARD.length % 10)
                                            .append(Build.BRAND.length % 10)
                                            .append((cpuAbi?.length ?: 0) % 10)
                                            .append(Build.DEVICE.length % 10)
                                            .append(Build.DISPLAY.length % 10)
                                            .append(Build.HOST.length % 10)
                                            .append(Build.ID.length % 10)
                                            .append(Build.MANUFACTURER.length % 10)
                                            .append(Build.MODEL.length % 10)
                                            .append(Build.PRODUCT.length % 10)
                                            .append(Build.TAGS.length % 10)
                                            .append(Build.TYPE.length % 10)
                                            .append(Build.USER.length % 10)
                                            .toString()
                                        val sdkInt = Build.VERSION.SDK_INT
                                        val prefix: String
                                        // Up to API 28, the UUID takes the build code's hash as
                                        // its high half and the serial's hash as its low half. Any
                                        // exception while reading the serial, such as a
                                        // SecurityException from getSerial, leaves deviceId null.
                                        if (sdkInt <= 28) {
                                            deviceId = try {
                                                val serial = if (sdkInt >= 26) Build.getSerial() else Build.SERIAL
                                                UUID(hardwareCode.hashCode().toLong(), serial.hashCode().toLong()).toString()
                                            } catch (e: Exception) {
                                                null
                                            }
                                            prefix = "serial"
                                        } else {
                                            // Above API 28 no serial is read, so deviceId stays
                                            // null and the random branch below is always taken.
                                            prefix = "unknown"
                                        }
                                        // The random branch keeps the build code hash as the high
                                        // half and hashes the prefix plus a random UUID for the
                                        // low half, so this id changes on every call.
                                        if (deviceId == null) {
                                            val randomCode = prefix + UUID.randomUUID().toString()
                                            deviceId = UUID(hardwareCode.hashCode().toLong(), randomCode.hashCode().toLong()).toString()
                                        }
                                    }
                                    // Any null or empty id is replaced by a fully random UUID, so
                                    // eCode is never left empty.
                                    api.eCode = deviceId.takeUnless { TextUtils.isEmpty(it) } ?: UUID.randomUUID().toString()
                                    // Crash capture registers xCrash with the API's ANR callback
                                    // and one shared crash callback for both Java and native
                                    // crashes, with fixed limits for logs, thread dumps and
                                    // placeholders.
                                    if (api.configOptions.jmubaConfigOptions.enableAutoTrackAppCrash) {
                                        val crashOptions = api.configOptions
                                        val params = XCrash.InitParameters()
                                        params.setAppVersion(crashOptions.jmubaConfigOptions.appVersion)
                                        params.setJavaRethrow(true)
                                        params.setJavaLogCountMax(10)
                                        params.setJavaDumpAllThreadsWhiteList(arrayOf("^main$", "^Binder:.*", ".*Finalizer.*"))
                                        params.setJavaDumpAllThreadsCountMax(10)
                                        params.setNativeRethrow(true)
                                        params.setNativeLogCountMax(10)
                                        params.setNativeDumpAllThreadsWhiteList(arrayOf("^xcrash\\.sample$", "^Signal Catcher$",
                                            "^Jit thread pool$", ".*(R|r)ender.*", ".*Chrome.*"))
                                        params.setNativeDumpAllThreadsCountMax(10)
                                        params.setAnrRethrow(true)
                                        params.setAnrLogCountMax(10)
                                        params.setPlaceholderCountMax(3)
                                        params.setPlaceholderSizeKb(512)
                                        params.setLogFileMaintainDelayMs(1000)
                                        params.setAnrCallback(api.anrCallback)
                                        val crashCallback = api.crashCallback
                                        params.setJavaCallback(crashCallback)
                                        params.setNativeCallback(crashCallback)
                                        // XCrash.init returns a status code that is mapped to text
                                        // only for the log. A failure is logged and setup
                                        // continues.
                                        val result = XCrash.init(crashOptions.context, params)
                                        LogDog.i("XCrash init result: " + when (result) {
                                            -3 -> "Failed: init library failed"
                                            -2 -> "Failed: load library failed"
                                            -1 -> "Failed: context is null"
                                            0 -> "OK"
                                            else -> "Failed: unknown error"
                                        })
                                        // Old crash logs are swept on the IO dispatcher, off the
                                        // thread running this callback.
                                        scope(Dispatchers.IO) { api.sweepCrashLogs() }
                                    }
                                    if (api.configOptions.jmubaConfigOptions.enableTrackAppViewScreen) {
                                        // Only a positive page access depth starts ReportInfoSaver
                                        // in the network scope. Zero or a negative value saves
                                        // nothing.
                                        val count = TrackPrefs.getPageAccessDepth()
                                        if (count > 0) {
                                            scopeNet { ReportInfoSaver(api, count).save() }
                                        }
                                    }
                                    val options = api.configOptions.jmubaConfigOptions
                                    val enableSdk = options.enableSdk
                                    // Empty settings print as "!Unknown". These copies feed only
                                    // the log below and change no configuration.
                                    val serverUrl = options.serverUrl.ifEmpty { "!Unknown" }
                                    val channelId = options.channelID.ifEmpty { "!Unknown" }
                                    val siteName = options.siteName.ifEmpty { "!Unknown" }
                                    val siteId = options.siteId.ifEmpty { "!Unknown" }
                                    val appName = options.appName.ifEmpty { "!Unknown" }
                                    val appVersion = options.appVersion.ifEmpty { "!Unknown" }
                                    val enableTrackAppStart = options.enableTrackAppStart
                                    val enableTrackAppViewScreen = options.enableTrackAppViewScreen
                                    val enableAutoTrackAppCrash = options.enableAutoTrackAppCrash
                                    val userOptions = api.configOptions
                                    val eCode = api.eCode
                                    val brand = Build.BRAND
                                    val model = Build.MODEL
                                    val systemVersion = Build.VERSION.RELEASE
                                    LogDog.i(
                                        """
                    Analytics SDK initialized successfully
                    SDK enabled: $enableSdk
                    Server url: $serverUrl
                    Channel ID: $channelId
                    Site name: $siteName
                    Site ID: $siteId
                    App name: $appName
                    App version: $appVersion
                    Track app start enabled: $enableTrackAppStart
                    Track app view screen enabled: $enableTrackAppViewScreen
                    Track app crash enabled: $enableAutoTrackAppCrash
                    
                    User ID: ${userOptions.userID}
                    User age: ${userOptions.userAge}
                    User sex: ${userOptions.userSex}
                    
                    Device ID: $eCode
                    Device brand: $brand
                    Device model: $model
                    Device system version: $systemVersion
                """.trimIndent()
                                    )
                                    // Reads the flag again through manager.analyticsApi, the same
                                    // object whose settings were used above.
                                    if (manager.analyticsApi.configOptions.jmubaConfigOptions.enableTrackAppStart) {
                                        val startApi = manager.analyticsApi
                                        // No coordinates are known at start, so it locates first; the report
                                        // goes out with the first fix (LocationChangedCallback).
                                        run {
                                            val context = startApi.configOptions.context
                                            // Locates with PRIORITY_SPEED. LocationChangedCallback
                                            // gets the API and this activity's localClassName as
                                            // the page, and failures are only logged.
                                            val locationUtil = GetLocationUtil(
                                                context,
                                                2000L,
                                                priority = Priority.PRIORITY_SPEED,
                                                onLocationChanged = LocationChangedCallback(startApi, pageName),
                                                onLocationFailed = { LogDog.e(it) }
                                            )
                                            locationUtil.startLocation()
                                            // The started locator is kept on the API object.
                                            startApi.locationUtil = locationUtil
                                        }
                                    }
                                }
                            }
                            // The steps from here run whether or not analytics started: feature
                            // init, then a GetSplashImage request with a null argument sent
                            // through the requester view model.
                            feature?.init(AppUtils.app)
                            requesterViewModel.transmit(GetSplashImage(null))
                            // The jump control is shown only after consent. The splash timer gets
                            // SplashProgressHandler 0 as its subscriber and 1 as its finish
                            // handler before it starts.
                            binding.splashJumpRl.visibility = View.VISIBLE
                            splashTimer.subscribe(SplashProgressHandler(0, this)).finish(SplashProgressHandler(1, this)).start()
                            // The shared entry gets code 1004 and joins ActivityRegistry.entries
                            // at most once. The check and the add share one lock on the
                            // ActivityRegistry class, so concurrent callers cannot add it twice.
                            val entry = EntryHolder.entry
                            entry.code = 1004
                            synchronized(ActivityRegistry::class.java) {
                                val entries = ActivityRegistry.entries
                                if (!entries.contains(entry)) {
                                    entries.add(entry)
                                }
                            }
                            ActivityRegistry.attach(this)
                            // Returning here skips the refusal steps below.
                            return
                        }
                    }
                }
                // Reached on refusal or when launchAllowed is false. Both services get false and
                // the activity closes.
                activity.shareService?.submitPolicyGrantResult(false)
                activity.feature?.submitPolicyGrantResult(false)
                activity.finish()
                return
            }
            else -> {
                if (granted) {
                    // A granted result, or the automatic grant above API 28, saves the stored
                    // picture string in a coroutine on lifecycleScope, which ties it to the
                    // activity's lifecycle. A null picture or a denied request does nothing.
                    val value = SplashStore.splashPic
                    if (value != null) {
                        val launchActivity = activity
                        launchActivity.lifecycleScope.launch(block = ViewStatesCoroutine(launchActivity, value))
                    }
                }
                return
            }
        }
    }

    operator fun invoke(view: View) {
        when (caseId) {
            1 -> {
                with(activity) {
                    // The timer is cancelled before openMainAndFinish, so it stops once the tap
                    // has left the splash.
                    splashTimer.cancel()
                    LaunchActivity.openMainAndFinish(this)
                }
                return
            }
            else -> {
                // The save needs storage only up to API 28; MediaStore takes it without a permission later.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) return LaunchCallback(activity, 2).onPermissionResult(true)
                // Up to API 28, storage is requested with a rationale string. The result goes to a
                // caseId-2 instance, which invoke(Any?) passes on to onPermissionResult.
                val request = ActivityLauncher.from(activity)
                request.permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                request.rationale("用于下载广告图")
                request.request(LaunchCallback(activity, 2))
                return
            }
        }
    }
}
