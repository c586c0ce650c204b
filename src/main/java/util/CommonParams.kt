package util

import app.prefs2.AppConfig
import org.json.JSONObject

/** The fields every gateway body of the portal carries: the app's version name, mobile id and site id (once AppConfig.initialization is set). */
fun JSONObject.appendCommonParams(): JSONObject = apply {
    val init = AppConfig.initialization ?: return@apply
    put("versionName", init.versionName)
    put("mobileId", init.mobileId)
    put("siteId", AppConfig.effectiveSiteId)
}
