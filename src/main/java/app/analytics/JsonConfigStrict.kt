package app.analytics

import xf.g_2

/**
 * Same flags as JsonConfigLenient, plus d set to true.
 */
val JsonConfigStrict: g_2.() -> Unit = {
    c = true
    h = true
    d = true
}
