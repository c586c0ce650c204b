/*
 * Routes two JavaScript actions to network helpers: "request" reads the url, business, header and
 * an encryption type from positional args, and "requestJPaaS" reads an app id, an interface id and
 * a JSON body. Both launch a coroutine through scope and hand over the CallbackContext, so the
 * page gets its answer after execute has already returned true.
 */
package com.eldero.jmportal.business.jssdk.request

import com.eldero.android.platform.network.utils.scope
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray
import app.network.bridge.parseAndRequestCoroutine
import app.network.bridge.withIoRequestCoroutine

class RequestPlugin : CordovaPlugin() {
    override fun execute(
        action: String?,
        args: JSONArray?,
        context: CallbackContext?
    ): Boolean {
        var flag = true
        if ("request" == action) {
            // ---------- 1. 普通 request ----------
            args?.let {
                val url = it.getString(0)
                val business = it.getString(1)
                val header = it.getString(2)
                // 参数为 4 个时取第 4 个参数作为 encryType，多于 4 个时取第 5 个
                val encryType = if (it.length() == 4) {
                    it.getString(3)
                } else if (it.length() > 4) {
                    it.getString(4)
                } else {
                    ""
                }
                scope {
                    parseAndRequestCoroutine(business, header, encryType, url, context)
                }
            }
        } else if ("requestJPaaS" == action) {
            // ---------- 2. requestJPaaS ----------
            args?.let {
                val appId = it.getString(0)
                val interfaceId = it.getString(1)
                val requestJson = it.getString(2)
                val isappauth = it.getBoolean(3)
                scope {
                    withIoRequestCoroutine(appId, interfaceId, requestJson, context)
                }
            }
        } else {
            // Any other action returns whatever the base class answers.
            flag = super.execute(action, args, context)
        }
        return flag
    }
}
