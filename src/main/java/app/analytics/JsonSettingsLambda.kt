package app.analytics

import kotlinx.serialization.json.JsonBuilder

object JsonSettingsLambda : (JsonBuilder) -> Unit {
    override fun invoke(p1: JsonBuilder) {
        p1.apply {
            // Tolerant decoding: extra keys are ignored and invalid values fall back to property
            // defaults.
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
        }
    }
}
