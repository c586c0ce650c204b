/*
 * Chooses between two lambdas by nullness and gives the non-null receiver to the first.
 */
package com.eldero.android.platform.architecture.internal

inline fun <T, R> T?.ifNull(notNullAction: T.() -> R, nullAction: () -> R): R {
    return if (this != null) {
        notNullAction.invoke(this)
    } else {
        nullAction.invoke()
    }
}
