package app.analytics

import kotlinx.serialization.json.JsonBuilder

object JsonSettingsLambda : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.apply {
            // Tolerant decoding: extra keys are ignored and invalid values fall back to property
            // defaults.
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
        }
    }
}
