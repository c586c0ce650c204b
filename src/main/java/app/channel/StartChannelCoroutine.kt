package app.channel

import android.app.Activity
import app.prefs2.AppConfig
import app.status.TipDialogBuilder
import com.eldero.jmportal.rtn.site.TBMSiteModule

/**
 * Shows a loading dialog while React Native resources update, then opens the
 * channel main screen for the chosen site, falling back to the default site.
 */
suspend fun startChannelCoroutine(channelLogic: TBMSiteModule, activity: Activity){
    // The dialog is built once and kept on the module, so later calls reuse it.
    if (channelLogic.loadingDialog == null) {
        channelLogic.loadingDialog = TipDialogBuilder(activity).apply {
            type = 1
            message = "加载中";
        }.build(true);
    }
    channelLogic.loadingDialog?.show()
    channelLogic.versionUpdateService?.updateReactNative(channelLogic.jisUserService?.userPhone, channelLogic.jisUserService?.userEmail)
    // This is skipped if the update throws, which leaves the dialog showing.
    channelLogic.loadingDialog?.dismiss()
    activity.finish()

    // Id and name fall back independently, so an empty chosen name alone pairs the chosen id with
    // the default name.
    channelLogic.channelService?.startChannelMain(activity,
        AppConfig.chooseSiteId.ifEmpty { AppConfig.siteId },
        AppConfig.chooseSiteName.ifEmpty { AppConfig.siteName }
    )
}
