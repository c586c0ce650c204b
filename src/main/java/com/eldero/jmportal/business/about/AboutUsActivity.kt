package com.eldero.jmportal.business.about

import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import app.arrays.ArrayUtils
import app.click.setClickHandler
import push.util.CommonUtils
import app.config.UtilsConfig
import app.image.ImageLoaders
import app.prefs2.AppConfig
import app.request.DownloadRequestBuilder
import app.util.AppUtils
import com.eldero.android.platform.architecture.ui.state.StateHolder
import com.eldero.android.platform.statusbar.immersive
import com.eldero.jmportal.base.base.BaseJMPortalActivity
import com.eldero.jmportal.business.about.databinding.AboutUsActivityBinding
import shape.CornerRadii

/**
 * About screen with app name, version, rounded launcher icon and links to the user agreement and
 * privacy policy.
 */
class AboutUsActivity : BaseJMPortalActivity<StateHolder, AboutUsActivityBinding>() {
    private val appLauncher: AppLauncher by inject()

    override fun initView() {
        super.initView()
        immersive(Color.WHITE, true)
        binding.ivAboutBack.setClickHandler {
            finish()
        }
        binding.tvAppName.text = AppUtils.getAppName()
        binding.tvAppVersion.text = "版本" + AppConfig.versionName
        val ivAppLogo = binding.ivAppLogo
        // Look up the launcher icon of this package
        val packageName = UtilsConfig.app.packageName
        // Stays null if the package lookup throws; the image request is still enqueued with null
        // data.
        var drawable: Drawable? = null
        try {
            val packageManager = UtilsConfig.app.packageManager
            // getPackageInfo throws NameNotFoundException for an unknown package name; it is
            // caught and logged below.
            drawable = packageManager.getPackageInfo(packageName, 0)?.applicationInfo?.loadIcon(packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val imageLoader = ImageLoaders.imageLoader(ivAppLogo.context)
        val request = DownloadRequestBuilder(ivAppLogo.context)
        request.data = drawable
        request.target(ivAppLogo)
        // The single transformation rounds the icon corners by AppUtils.dipToPx(20).
        request.transformations = CommonUtils.toImmutableList(ArrayUtils.toList(arrayOf(CornerRadii(AppUtils.dipToPx(20)))))
        imageLoader.enqueue(request.build())
        binding.tvAboutUserAgreement.setClickHandler {
            appLauncher.startRegisterUserAgreement()
        }
        binding.tvAboutPrivacyPolicy.setClickHandler {
            appLauncher.startPrivacyPolicy()
        }
    }

    /**
     * Nothing to load; all content is set in initView.
     */
    override fun initData() {}

    override fun onReceive() {}

    override fun onTransmit() {}
}
