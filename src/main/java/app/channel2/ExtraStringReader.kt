/*
 * Reads a String extra from the Intent of the Activity it is given and is used like a property
 * delegate, so the property's name becomes the extra key.
 */
package app.channel2

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

/**
 * Activity 启动参数（Intent extra）的 String 读取委托
 */
class ExtraStringReader(private val kind: Int) : (Activity?, KProperty<*>) -> String {
    override fun invoke(thisRef: Activity?, property: KProperty<*>): String {
        // A property named userId reads the extra "userId".
        val key = property.name
        return when (kind) {
            // String does not implement Parcelable, so this check is false and the value comes
            // from getSerializableExtra; a null Activity, a missing extra or a non-String value
            // gives null, and the final cast to String then throws.
            0 -> if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
                thisRef?.intent?.getParcelableExtra<Parcelable>(key) as? String
            } else {
                thisRef?.intent?.getSerializableExtra(key) as? String
            }
            1 -> if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
                thisRef?.intent?.getParcelableExtra<Parcelable>(key) as? String
            } else {
                thisRef?.intent?.getSerializableExtra(key) as? String
            }
            else -> if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
                thisRef?.intent?.getParcelableExtra<Parcelable>(key) as? String
            } else {
                thisRef?.intent?.getSerializableExtra(key) as? String
            }
        } as String
    }
}
