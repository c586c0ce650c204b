/*
 * Generic key-value cache contract with a fixed maxSize, plus a Factory that builds one cache per
 * CacheType.
 */
package com.eldero.android.app.router.cache

interface Cache<K, V> {
    interface Factory<K, V> {
        fun build(type: CacheType): Cache<K, V>
    }

    fun size(): Int
    val maxSize: Int
    fun put(key: K, value: V?): V?
    fun remove(key: K): V?
    operator fun get(key: K): V?
    fun containsKey(key: K): Boolean
    fun keySet(): Set<K>
    fun clear()
}
