/*
 * Stand-in for MobSDK's cn.sharesdk.onekeyshare.OnekeyShare (the Mob share SDK is not served), with
 * only the members the app calls. show() hands the share to the system share sheet (ACTION_SEND
 * chooser): the text is title, text, link and any image URL; a local imagePath goes along as a
 * content URI of the app's FileProvider ("<package>.fileprovider") when
 * its paths cover it. The callback then gets
 * onComplete with the named platform ("" when none was named), or onError when consent was not
 * given (MobSDK.submitPolicyGrantResult) or no app can share.
 */
package cn.sharesdk.onekeyshare

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import com.mob.MobSDK
import java.io.File

class OnekeyShare {
    private var platformName: String? = null
    var title: String? = null
    var titleUrl: String? = null
    var text: String? = null
    var imagePath: String? = null
    var imageUrl: String? = null
    var url: String? = null
    var callback: PlatformActionListener? = null

    fun setPlatform(name: String) {
        platformName = name
    }

    fun show(context: Context) {
        val platform = Platform(platformName.orEmpty())
        if (!MobSDK.policyGranted) {
            callback?.onError(platform, Platform.ACTION_SHARE, IllegalStateException("privacy policy not granted"))
            return
        }
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, listOf(title, text, url ?: titleUrl, imageUrl).filter { !it.isNullOrEmpty() }.joinToString("\n"))
        val image = imagePath?.let(::File)?.takeIf { it.isFile }?.let {
            runCatching { FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", it) }.getOrNull()
        }
        if (image != null) {
            send.setType("image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).putExtra(Intent.EXTRA_STREAM, image)
        }
        try {
            context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            callback?.onComplete(platform, Platform.ACTION_SHARE, HashMap<String, Any>())
        } catch (e: ActivityNotFoundException) {
            callback?.onError(platform, Platform.ACTION_SHARE, e)
        }
    }
}
