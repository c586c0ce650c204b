/*
 * Holds one event value together with an optional tag, which defaults to null.
 */
package com.eldero.android.platform.eventbus.internal

import kotlin.PublishedApi

@PublishedApi
internal class ChannelEvent<T>(val event: T, val tag: String? = null)
