package com.eldero.android.platform.network.cache

/** WRITE: the response is kept under the request's cache key; nothing in the app reads it back. */
enum class CacheMode { WRITE }
