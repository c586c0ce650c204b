/*
 * Property delegate that stores one value in a named SharedPreferences file, under the given key
 * or, when that is empty, the property's own name. Each get and set opens the preferences again
 * and dispatches on the runtime type. Boolean, Int, Long, Float and String use native storage,
 * while other numbers and unsigned types are kept as text and parsed back. The read side picks its
 * branch from defaultValue and the write side from the value written, so both must share a type
 * for a round trip.
 */
package app.prefs

import android.content.Context
import app.storage.SpName
import com.google.gson.GsonBuilder
import com.eldero.android.jms.push.PushConfig
import kotlin.reflect.KProperty

class SharedPrefDelegate<T>(
        private val spName: SpName,
        private val key: String,
        private val defaultValue: T
        ) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        @Suppress("UNCHECKED_CAST")
        return readValue(property)
    }
    private fun readValue(property: KProperty<*>): T {
        // Example: key "" on a property named token reads the entry "token".
        val readKey = key.ifEmpty { property.name }
        val prefs = PushConfig.getApplication().getSharedPreferences(spName.fileName, Context.MODE_PRIVATE)
        // Text-stored numbers are parsed back; stored text that is not a valid number makes the
        // parse throw, and any other default type throws a RuntimeException.
        @Suppress("UNCHECKED_CAST")
        val res = when(defaultValue) {
            is Boolean -> prefs.getBoolean(readKey, defaultValue)
            is Int -> prefs.getInt(readKey, defaultValue)
            is Long -> prefs.getLong(readKey, defaultValue)
            is Float -> prefs.getFloat(readKey, defaultValue)
            is String -> prefs.getString(readKey, defaultValue)
            is Byte -> prefs.getString(readKey, defaultValue.toString())?.toByte()
            is Short -> prefs.getString(readKey, defaultValue.toString())?.toShort()
            is Double -> prefs.getString(readKey, defaultValue.toString())?.toDouble()
            is UByte -> prefs.getString(readKey, defaultValue.toString())?.toUByte()
            is UShort -> prefs.getString(readKey, defaultValue.toString())?.toUShort()
            is UInt -> prefs.getString(readKey, defaultValue.toString())?.toUInt()
            is ULong -> prefs.getString(readKey, defaultValue.toString())?.toULong()
            else -> throw RuntimeException("如果读取对象,请使用 String 类型的默认值,或者使用内联的 readSPOfAny 方法")
        } as T

        return res
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        writeValue(value, property)
    }
    private fun writeValue(value: T, property: KProperty<*>) {
        val writeKey: String = key.ifEmpty { property.name }
        val prefs = PushConfig.getApplication().getSharedPreferences(spName.fileName, Context.MODE_PRIVATE)
        val edit = prefs.edit()
        // Other Number and unsigned types are written as text to match the read side; any other object is
        // written as Gson JSON, which reads back only through a String default.
        when(value) {
            is Boolean -> edit.putBoolean(writeKey, value)
            is Int -> edit.putInt(writeKey, value)
            is Float -> edit.putFloat(writeKey, value)
            is Long -> edit.putLong(writeKey, value)
            is String -> edit.putString(writeKey, value)
            is Number, is UByte, is UShort, is UInt, is ULong -> edit.putString(writeKey, value.toString())
            else -> edit.putString(writeKey, GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss").create().toJson(value)
            )
        }
        // apply commits asynchronously, so setValue returns before the write reaches disk.
        edit.apply()
    }
}
