package app.analytics

import xf.g_2

/**
 * Sets flags c and h on the builder.
 */
val JsonConfigLenient: g_2.() -> Unit = {
    c = true
    h = true
}
