/*
 * Bridges share SDK outcomes to a callback that takes the platform name and a success flag:
 * completion reports true, while cancel and error report false. On completion, if the user has a
 * token, it also starts AddIntegralCall inside scope, with operateType "share" and that token.
 */
package app.share

import app.bridge.UserService
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import com.eldero.android.app.router.impl.service.service
import com.eldero.android.platform.network.utils.scope
import org.json.JSONObject

class ShareActionListener(
    val callback: (String, Boolean) -> Unit
) : PlatformActionListener {
    override fun onComplete(platform: Platform?, i: Int, map: HashMap<*, *>?) {
        // A null platform is reported with an empty name.
        val platformName = platform?.name ?: ""
        callback(platformName, true)

        // 分享成功后增加积分
        val userService: UserService? = UserService::class.service()
        val token = userService?.userToken
        val bizContent = JSONObject()
        // With a null or empty token, no integral request is made; the callback has already run
        // either way.
        if (!token.isNullOrEmpty()) {
            bizContent.put("operateType", "share")
            bizContent.put("token", token)
            scope {
                AddIntegralCall(bizContent)
            }
        }
    }

    override fun onCancel(platform: Platform?, i: Int) {
        val platformName = platform?.name ?: ""
        callback(platformName, false)
    }

    override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
        val platformName = platform?.name ?: ""
        callback(platformName, false)
    }
}
