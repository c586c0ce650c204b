package com.eldero.android.platform.serializer

import com.tencent.mmkv.MMKV

/**
 * 序列化配置：所有读写都经过 [hook]
 */
object Serialize {

    private var current: SerializeHook = object : SerializeHook {}

    /** Replaced through [setHook]; the default hook uses Java serialization. */
    val hook: SerializeHook get() = current

    @JvmStatic
    fun setHook(hook: SerializeHook) {
        current = hook
    }
}

/**
 * 写入多个键值；值为 null 时删除该键
 */
fun MMKV.serialize(vararg params: Pair<String, Any?>) {
    params.forEach { (name, value) ->
        if (value == null) removeValueForKey(name)
        else encode(name, Serialize.hook.serialize(name, value.javaClass, value))
    }
}

/**
 * 读取一个键，不存在时返回 null
 */
fun <T> MMKV.deserialize(type: Class<T>, name: String): T? {
    val bytes = decodeBytes(name) ?: return null
    @Suppress("UNCHECKED_CAST")
    return Serialize.hook.deserialize(name, type, bytes) as T?
}
