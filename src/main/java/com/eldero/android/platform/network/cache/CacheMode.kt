package com.eldero.android.platform.network.cache

/**
 * WRITE: keep the response under the request's cache key. The request only carries the mode, key
 * and valid time: nothing in the app reads a cached response back, so no cache is written.
 */
enum class CacheMode { WRITE }
