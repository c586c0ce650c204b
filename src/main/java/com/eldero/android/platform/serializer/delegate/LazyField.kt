package com.eldero.android.platform.serializer.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 可读写的懒加载字段：第一次读取时由 block 计算，之后返回缓存值；写入直接替换缓存
 */
fun <T, V> lazyField(block: T.(KProperty<*>) -> V): ReadWriteProperty<T, V> = object : ReadWriteProperty<T, V> {
    private var computed = false
    private var value: V? = null

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (!computed) {
            value = block(thisRef, property)
            computed = true
        }
        return value as V
    }

    @Synchronized
    override fun setValue(thisRef: T, property: KProperty<*>, value: V) {
        this.value = value
        computed = true
    }
}
