package app.analytics

import kotlinx.serialization.json.JsonBuilder

/**
 * Same flags as JsonConfigLenient, plus encodeDefaults set to true.
 */
val JsonConfigStrict: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
    isLenient = true
    encodeDefaults = true
}
