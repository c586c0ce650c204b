/*
 * Optional-message exception listed by ErrorIgnore; @JvmOverloads also gives Java callers a
 * no-argument constructor.
 */
package com.eldero.android.app.router.error.ignore

class InterceptorNotFoundException @JvmOverloads internal constructor(message: String? = null) :
    RuntimeException(message)
