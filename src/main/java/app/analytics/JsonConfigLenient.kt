package app.analytics

import kotlinx.serialization.json.JsonBuilder

/**
 * Sets flags c and h on the builder.
 */
val JsonConfigLenient: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
    isLenient = true
}
