package request

import app.prefs2.AppConfig
import org.json.JSONObject

/** Fills the common fields of a gateway request body: the site the user is in. */
fun JSONObject.fillRequestBody(): JSONObject = apply {
    put("siteId", AppConfig.effectiveSiteId)
}
