/*
 * Stand-in for the crash-report SDK's module registry (Tencent Bugly, not served by any registry),
 * under the name the tree gives it: the registered module entries, and attach(context), which hands
 * each of them the application context. Nothing is reported.
 */
package app.registry

import android.content.Context
import app.defaults.EntryHolder

object ActivityRegistry {
    @JvmStatic
    val entries: MutableList<EntryHolder.Entry> = mutableListOf()

    @JvmStatic
    fun attach(context: Context) = entries.forEach { it.context = context.applicationContext }
}
