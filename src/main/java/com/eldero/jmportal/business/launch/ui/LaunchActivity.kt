/*
 * Runs the launch screen. At start it compares the installed signing certificate with a fixed
 * SHA-1 string and probes for root or an emulator. If either check fails, it hides the skip
 * control, stops the splash timer, posts a message and schedules an exit two seconds later. If
 * both pass, it starts AgreementInitCoroutine, and later steps continue through LaunchCallback.
 * Splash results from LaunchRequester go to the SplashBindHandler bound in onReceive. pushHelper,
 * channelHelper and launchInfo may be absent and are null-guarded where used, and
 * openMainAndFinish leads to the channel home page.
 */
package com.eldero.jmportal.business.launch.ui

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.bridge.ChannelNavigator
import app.bridge.AnalyticsSdk
import app.bridge.HttpInfoService
import app.bridge.PushService
import app.bridge.SecurityService
import app.bridge.AgreementService2
import app.bridge.ShareService2
import app.bridge.WebViewLauncher
import app.imagesave.AgreementInitCoroutine
import app.imagesave.ExitRunnable
import app.imagesave.ImageSaver
import app.imagesave.LaunchCallback
import app.imagesave.SplashBindHandler
import app.prefs2.AppConfig
import app.push2.NetworkUtils
import app.report.StateRunnable
import app.util2.PrefsStore
import app.util2.RootUtils
import app.util2.TaskScheduler
import app.util3.AppUtils
import app.view.setOnClick
import com.eldero.android.app.router.impl.service.service
import com.eldero.android.platform.network.utils.scope
import com.eldero.android.platform.statusbar.immersive
import com.eldero.android.platform.statusbar.setNavigationBar
import com.eldero.android.platform.timerx.TimerX
import com.eldero.jmportal.base.base.BaseJMPortalActivity
import com.eldero.jmportal.business.launch.databinding.LaunchActivityBinding
import com.eldero.jmportal.business.launch.domain.LaunchRequester
import kotlinx.coroutines.launch
import java.io.ByteArrayInputStream
import java.io.File
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Locale
import java.util.ServiceLoader
import java.util.concurrent.TimeUnit

/**
 * 启动页
 */
class LaunchActivity :
    BaseJMPortalActivity<ImageSaver, LaunchActivityBinding>() {

    /**
     * viewModels keeps one LaunchRequester per activity instance across configuration changes.
     */
    internal val requesterViewModel by viewModels<LaunchRequester>()

    /**
     * Each ServiceLoader lookup runs lazily on first access and takes the first registered
     * provider, or null when none is registered.
     */
    internal val feature by lazy { ServiceLoader.load(AnalyticsSdk::class.java).firstOrNull() }
    private val channelHelper by lazy { ServiceLoader.load(ChannelNavigator::class.java).firstOrNull() }
    private val pushHelper by lazy { ServiceLoader.load(PushService::class.java).firstOrNull() }
    private val security by lazy { ServiceLoader.load(SecurityService::class.java).firstOrNull() }
    private val httpInfo by lazy { ServiceLoader.load(HttpInfoService::class.java).firstOrNull() }
    // The agreement and share services LaunchCallback uses come from the router.
    internal val shareService by lazy { ShareService2::class.service() }
    internal val agreementService by lazy { AgreementService2::class.service() }
    /** The web view the splash link (the ad) opens in. */
    internal val launchInfo = lazy { WebViewLauncher::class.service() }
    internal val splashTimer by lazy {
        // 100 steps of 70 ms while resumed; its tick and finish callbacks come with the agreement (LaunchCallback).
        TimerX(100L, 70L, TimeUnit.MILLISECONDS).onlyResumed(this@LaunchActivity)
    }

    /**
     * It starts true and is cleared only when the signature or root check fails in initData.
     */
    internal var launchAllowed = true

    override fun onReceive() {
        // Binds a SplashBindHandler for this activity to the requester, so the requester's results
        // have a receiver.
        requesterViewModel.receive(this, SplashBindHandler(this))
    }

    override fun onTransmit() {
    }

    override fun initData() {
        val signatureSha1 = "D7:6F:B4:7D:3B:50:EB:BF:56:50:CD:61:10:62:A6:39:18:B7:BD:12"
        val signatureState = if (TextUtils.isEmpty(signatureSha1)) {
            false
        } else {
            val pm = AppUtils.app.packageManager
            val pn = AppUtils.app.packageName
            // A NameNotFoundException is logged and turned into null package info.
            val pi: PackageInfo? = try {
                pm.getPackageInfo(pn, PackageManager.GET_SIGNATURES)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                null
            }
            val signature: Array<Signature> = if (pi != null) pi.signatures else emptyArray()
            // Only the first signature is checked, and its bytes are parsed as an X.509
            // certificate. A failure to create the factory or to parse leaves the certificate
            // null.
            val certificate: X509Certificate? = (signature[0].toByteArray()).let {
                var c: X509Certificate? = null
                val bais = ByteArrayInputStream(it)
                var cf: CertificateFactory? = null
                try {
                    cf = CertificateFactory.getInstance("X509")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    if (cf != null) {
                        c = cf.generateCertificate(bais) as X509Certificate
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                c
            }
            // The hash covers the whole encoded certificate. Without a certificate nothing is
            // hashed, and an empty byte array is converted instead.
            val signatureStr: String? = try {
                val md = MessageDigest.getInstance("SHA1")
                val publicKey: ByteArray = if (certificate != null) md.digest(
                    certificate.encoded
                ) else byteArrayOf()
                NetworkUtils.bytesToHex(publicKey)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // Trimming drops leading and trailing characters up to the space code point. A null
            // string from a digest failure compares unequal, so the check fails.
            signatureSha1 == signatureStr?.trim { it <= ' ' }
        }

        // Both failure paths set the flag and cancel the timer before returning, so the agreement
        // coroutine below is not launched.
        if (!signatureState) {
            //签名不一致，两秒后退出
            launchAllowed = false
            binding.splashJumpRl.visibility = View.GONE
            splashTimer.cancel()
            TaskScheduler.handler.post(StateRunnable("非法应用，两秒后退出！"))
            // A main-looper Handler delays ExitRunnable by 2000 ms, the two seconds the message
            // announces.
            Handler(Looper.getMainLooper()).postDelayed(ExitRunnable(this, 0), 2000)
            return
        }

        if (isRooted()) {
            //设备已root或为模拟器，两秒后退出
            launchAllowed = false
            binding.splashJumpRl.visibility = View.GONE
            splashTimer.cancel()
            TaskScheduler.handler.post(StateRunnable("设备已root或为模拟器设备，两秒后退出！"))
            Handler(Looper.getMainLooper()).postDelayed(ExitRunnable(this, 1), 2000)
            return
        }
        //将locationTime重置为0
        AppConfig.locationTime = 0
        // The checks passed: the agreement step; its answer arrives in LaunchCallback case 0.
        lifecycleScope.launch(block = AgreementInitCoroutine(this))
    }

    /**
     * 检测设备是否root或为模拟器
     *
     * @return true已root false未root
     */
    private fun isRooted(): Boolean {
        //系统是否为test-keys构建
        val buildTags = Build.TAGS
        // The probes run in order and the first hit returns true. The command probes further down
        // run only when every file check before them found nothing.
        if (buildTags != null && buildTags.contains("test-keys")) {
            Log.i("ea.a", "buildTags=$buildTags")
            return true
        }
        //判断是否安装了SuperSU
        try {
            // Any exception here is swallowed, so an unreadable path counts as no SuperSU.
            val file = File("/system/app/SuperSU/SuperSU.apk")
            if (file.exists()) {
                Log.w("ea.a", "/system/app/SuperSU/SuperSU.apk exist")
                return true
            }
        } catch (e: Exception) {
        }
        //判断常见目录下是否存在su文件
        try {
            // For example, "/system/xbin/" plus "su" gives /system/xbin/su. Only existence is
            // tested, not whether the file is executable.
            val arrayOfCmd =
                arrayOf("/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/")
            for (aArrayOfCmd in arrayOfCmd) {
                val file = File(aArrayOfCmd + "su")
                if (file.exists()) {
                    Log.i("ea.a", "find su in : $aArrayOfCmd")
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //判断可执行的命令是否存在
        val execResult = RootUtils.execCommand(arrayOf("/system/xbin/which", "su"))
        // Any non-null result from the which command counts as a hit, whatever its content.
        if (execResult != null) {
            Log.i("ea.a", "execResult=$execResult")
            return true
        } else {
            Log.i("ea.a", "execResult=null")
        }
        //判断是否安装了busybox
        synchronized(RootUtils::class.java) {
            // The busybox probe holds the lock on the RootUtils class object, so it cannot overlap
            // other code synchronized on that monitor. Returning from inside still releases the
            // lock.
            try {
                Log.i("ea.a", "to exec busybox df")
                val execResult1 = RootUtils.execCommand(arrayOf("busybox", "df"))
                if (execResult1 != null) {
                    Log.i("ea.a", "execResult=$execResult1")
                    return true
                } else {
                    Log.i("ea.a", "execResult=null")
                }
            } catch (e: Exception) {
                Log.i("ea.a", "Unexpected error - Here is what I know: " + e.message)
            }
        }

        //其余root及模拟器特征，满足其一即可
        return RootUtils.isSuperUserApkAvailable() || RootUtils.isEmulator()
    }

    override fun initView() {
        super.initView()
        // Locale.ROOT keeps the lowercase comparison independent of the device language.
        if (Build.MANUFACTURER.lowercase(Locale.ROOT) == "xiaomi") {
            //小米手机根据全面屏手势设置决定是否显示底部
            scope {
                // A missing setting reads as 0, which stores "1". Any nonzero value stores "0".
                val isFullScreenGesture = Settings.Global.getInt(
                    AppUtils.app.contentResolver, "force_fsg_nav_bar", 0
                ) != 0
                // getInstance() is called first on both branches and its result is discarded. The
                // editor is then taken from PrefsStore directly.
                PrefsStore.getInstance()
                PrefsStore.editor.putString(
                    "sp_is_show_main_bottom",
                    if (isFullScreenGesture) "0" else "1"
                )
                PrefsStore.editor.apply()
            }
        } else {
            //非小米手机直接显示底部
            PrefsStore.getInstance()
            PrefsStore.editor.putString("sp_is_show_main_bottom", "1")
            PrefsStore.editor.let {
                try {
                    // AbstractMethodError is thrown when the editor implementation has no apply(),
                    // and commit() then writes synchronously instead.
                    it.apply()
                } catch (e: AbstractMethodError) {
                    it.commit()
                }
            }
        }
        //设置全屏状态栏
        immersive()
        setNavigationBar(false)
        // Push setup runs in a coroutine tied to this activity's lifecycle and is skipped when no
        // PushService provider exists.
        lifecycleScope.launch {
            pushHelper?.initPush(this@LaunchActivity)
        }
        // Both click handlers are LaunchCallback instances told apart by their integer code: 1 for
        // splashJumpRl, 3 for splashDownloadIv.
        binding.splashJumpRl.setOnClick(LaunchCallback(this, 1))
        binding.splashDownloadIv.setOnClick(LaunchCallback(this, 3))
    }

    /** Opens the main screen, then the splash link (the ad) in the web view over it. */
    fun openAdActivity(link: String) {
        // The timer is cancelled before the activity finishes, so it stops counting here.
        splashTimer.cancel()
        openMainAndFinish(this)
        // launchInfo is a Lazy object rather than a delegate, so .value resolves the service here.
        // When it is null, the link is not opened.
        launchInfo.value?.let { AppUtils.openWebView(it, this, link) }
    }

    companion object {
        /**
         * 打开频道主页并关闭启动页
         */
        internal fun openMainAndFinish(activity: LaunchActivity) {
            // The companion can read the private channelHelper of the given instance. Without a
            // ChannelNavigator provider the activity just finishes and opens no page.
            val channelHelper = activity.channelHelper
            if (channelHelper != null) {
                // An empty id and an empty name fall back to their defaults separately. For
                // example, a stored name with an empty id pairs the default id with the stored
                // name.
                val mainChannelId =
                    AppConfig.mainChannelId.ifEmpty { AppConfig.defaultMainChannelId() }
                val mainChannelName =
                    AppConfig.mainChannelName.ifEmpty { AppConfig.defaultMainChannelName() }
                channelHelper.startChannelMain(activity, mainChannelId, mainChannelName)
            }
            activity.finish()
        }
    }
}
