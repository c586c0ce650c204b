package launcher

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.eldero.jmportal.business.jssdk.intent.JSSDKWebViewActivity
import request.PermissionRequest

/**
 * The app's permission helper: ActivityLauncher.from(activity).permissions(..).rationale(..)
 * .request { granted -> }. The request runs in app.permission.PermissionRequestFragment.
 */
class ActivityLauncher {
    companion object {
        @JvmStatic
        fun from(activity: FragmentActivity): PermissionRequest = PermissionRequest(activity)

        /** Opens a JSSDK web container (the extras JSSDKWebViewActivity reads). */
        @JvmStatic
        fun startWebView(context: Context, title: String?, url: String?, topType: String, isgoback: String) =
            context.startActivity(Intent(context, JSSDKWebViewActivity::class.java).putExtra("url", url)
                .putExtra("title", title).putExtra("topType", topType).putExtra("isgoback", isgoback))
    }
}
