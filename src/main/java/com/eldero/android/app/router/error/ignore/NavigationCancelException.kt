/*
 * A NavigationException that also carries an optional originalRequest; ErrorIgnore lists it as
 * ignorable.
 */
package com.eldero.android.app.router.error.ignore

import com.eldero.android.app.router.impl.RouterRequest

class NavigationCancelException internal constructor(
    message: String? = null,
    cause: Throwable? = null,
    val originalRequest: RouterRequest? = null
) :
    NavigationException(message, cause)
