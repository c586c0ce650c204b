/*
 * Optional-message NavigationException that ErrorIgnore lists explicitly as ignorable.
 */
package com.eldero.android.app.router.error.ignore

class TargetActivityNotFoundException @JvmOverloads internal constructor(message: String? = null) :
    NavigationException(message)
