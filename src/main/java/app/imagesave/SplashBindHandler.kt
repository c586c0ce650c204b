package app.imagesave

import android.view.View
import app.view.setOnClick
import app.store.SplashStore
import coil.ImageLoader
import coil.load
import coil.request.CachePolicy
import com.eldero.jmportal.business.launch.R
import com.eldero.jmportal.business.launch.ui.LaunchActivity
import kotlin.jvm.internal.Lambda
import splash2.GetSplashImage
import splash2.SplashResult

// 处理接口返回结果
// 使用对应的数据更新UI
// 根据返回的接口不同,执行不同的逻辑
class SplashBindHandler(private val activity: LaunchActivity) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Any argument that is not a SplashResult throws. SplashResult types other than GetSplashImage
        // are ignored.
        val api = result as SplashResult
        if (api is GetSplashImage) {
            val picInfo = api.picInfo
            // The store is overwritten on every result, so a null picInfo clears any earlier
            // picture.
            SplashStore.splashPic = picInfo?.pic
            val launchActivity = activity
            val value = SplashStore.splashPic
            // A null or empty picture falls back to the bundled launch background. The download
            // icon shows only with a picture to save; both branches apply grayscale.
            value?.takeUnless { it.isEmpty() }?.let {
                val splashBgIv = launchActivity.binding.splashBgIv
                val imageLoader = ImageLoader.Builder(launchActivity).diskCachePolicy(CachePolicy.ENABLED).build()
                splashBgIv.load(it, imageLoader) {
                    placeholder(R.drawable.launch_bg_launch)
                }
                val splashDownloadIv = launchActivity.binding.splashDownloadIv
                splashDownloadIv.visibility = View.VISIBLE

                launchActivity.setIsGrayscale()
            } ?: let {
                launchActivity.binding.splashBgIv.setImageResource(R.drawable.launch_bg_launch)
                val splashDownloadIv = launchActivity.binding.splashDownloadIv
                splashDownloadIv.visibility = View.GONE

                launchActivity.setIsGrayscale()
            }
            if (picInfo != null) {
                // The background only becomes clickable when a non-empty link exists. Without one,
                // taps do nothing here.
                val link = picInfo.link.takeUnless { it.isEmpty() }
                if (link != null) {
                    val splashBgIv = launchActivity.binding.splashBgIv
                    splashBgIv.setOnClick {
                        launchActivity.openAdActivity(link)
                    }
                }
            }
        }
    }
}
