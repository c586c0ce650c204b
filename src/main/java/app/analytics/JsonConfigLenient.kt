package app.analytics

import kotlinx.serialization.json.JsonBuilder

/**
 * Sets ignoreUnknownKeys and isLenient on the builder.
 */
val JsonConfigLenient: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
    isLenient = true
}
