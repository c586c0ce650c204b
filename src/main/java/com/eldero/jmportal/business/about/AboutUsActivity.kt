/*
 * Sets up the About screen. It applies a white immersive status bar and makes the back button
 * finish the activity. It shows the app name and the version name after the prefix 版本. It loads
 * this package's launcher icon into the logo with rounded corners through Coil's image loader. The
 * two agreement links go through AgreementService2: true opens the user agreement and false opens
 * the privacy policy. initData, onReceive and onTransmit do nothing.
 */
package com.eldero.jmportal.business.about

import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import app.bridge.AgreementService2
import app.info.AppInfo
import app.view.setOnClick
import app.prefs2.AppConfig
import app.util3.AppUtils
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.eldero.android.app.router.impl.service.service
import com.eldero.android.platform.architecture.ui.state.StateHolder
import com.eldero.android.platform.statusbar.immersive
import com.eldero.jmportal.base.base.BaseJMPortalActivity
import com.eldero.jmportal.business.about.databinding.AboutUsActivityBinding

class AboutUsActivity : BaseJMPortalActivity<StateHolder, AboutUsActivityBinding>() {
    /**
     * The router lookup runs on first use, which is the first link click. If it yields null, both
     * link clicks do nothing.
     */
    private val appLauncher: AgreementService2? by lazy { AgreementService2::class.service() }

    override fun initView() {
        super.initView()
        immersive(Color.WHITE, true)
        binding.ivAboutBack.setOnClick {
            finish()
        }
        binding.tvAppName.text = AppInfo.getAppName()
        binding.tvAppVersion.text = "版本" + AppConfig.versionName
        val ivAppLogo = binding.ivAppLogo
        // Look up the launcher icon of this package
        // Stays null if the package lookup throws; the image request is still enqueued with null
        // data.
        var drawable: Drawable? = null
        try {
            drawable = packageManager.getPackageInfo(packageName, 0)?.applicationInfo?.loadIcon(packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val imageLoader = ivAppLogo.context.imageLoader
        val request = ImageRequest.Builder(ivAppLogo.context)
        request.data(drawable)
        request.target(ivAppLogo)
        // The corner radius is 20 dp, converted to pixels for the current screen density.
        request.transformations(RoundedCornersTransformation(AppUtils.dipToPx(20f).toFloat()))
        imageLoader.enqueue(request.build())
        binding.tvAboutUserAgreement.setOnClick {
            appLauncher?.openAgreementActivity(this, true)
        }
        binding.tvAboutPrivacyPolicy.setOnClick {
            appLauncher?.openAgreementActivity(this, false)
        }
    }

    override fun initData() {}

    override fun onReceive() {}

    override fun onTransmit() {}
}
