package com.eldero.jmportal.business.share

import app.bridge.ShareService2
import cn.sharesdk.onekeyshare.OnekeyShare
import com.eldero.android.app.router.api.anno.ServiceAnno
import com.mob.MobSDK
import app.prefs2.AppConfig
import app.share.ShareActionListener

@ServiceAnno(ShareService2::class)
class ShareService : ShareService2 {

    override fun onShare(
        title: String,
        titleUrl: String,
        content: String,
        url: String,
        imageUrl: String?,
        platform: String?,
        shareCallback: (String, Boolean) -> Unit
    ) {
        val oks = OnekeyShare()
        // A platform is only set when the caller names one.
        platform?.let {
            oks.setPlatform(platform)
        }
        oks.title = title
        oks.titleUrl = titleUrl
        oks.text = content
        // A null or empty imageUrl falls back to the configured local image path; only one of the
        // two fields is set.
        if (imageUrl.isNullOrEmpty()) {
            oks.imagePath = AppConfig.INSTANCE.shareImagePath
        } else {
            oks.imageUrl = imageUrl
        }
        oks.url = url

        // 将快捷分享的操作结果将通过OneKeyShareCallback回调
        oks.callback = ShareActionListener(shareCallback)

        // 启动分享GUI
        oks.show(MobSDK.getContext())
    }

    /**
     * Passes the user's privacy consent on to the share SDK.
     */
    override fun submitPolicyGrantResult(granted: Boolean) {
        MobSDK.submitPolicyGrantResult(granted)
    }
}
