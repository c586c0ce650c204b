package json

import app.analytics.JsonSettingsLambda
import kotlinx.serialization.json.Json

/** The app's shared Json (the tolerant settings of JsonSettingsLambda), e.g. for gateway data. */
object GlobalJson {
    val appLifecycleState = Json(builderAction = JsonSettingsLambda)
}
