package json

import app.analytics.JsonSettingsLambda
import kotlinx.serialization.json.Json

/** The app's shared Json (the tolerant settings of JsonSettingsLambda), e.g. for gateway data. */
object GlobalJson {
    val json = Json(builderAction = JsonSettingsLambda)
}
