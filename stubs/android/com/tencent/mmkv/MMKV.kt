/*
 * Stand-in for com.tencent:mmkv. The real MMKV loads a native library that can't load on the JVM,
 * so this class keeps only the members the app calls, under the same name. Each instance holds its
 * values in memory and, once initialize(context) has been called, also in a file
 * files/mmkv/<id> under the app's files dir (rewritten on every change, read back on first open).
 * cryptKey is ignored: nothing is encrypted.
 */
package com.tencent.mmkv

import android.content.Context
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class MMKV private constructor(private val file: File?) {

    private val values: HashMap<String, ByteArray> = load(file)

    fun encode(key: String, value: ByteArray?): Boolean {
        if (value == null) { removeValueForKey(key); return true }
        synchronized(values) { values[key] = value.copyOf(); save() }
        return true
    }

    fun decodeBytes(key: String): ByteArray? = synchronized(values) { values[key]?.copyOf() }

    fun removeValueForKey(key: String) {
        synchronized(values) { if (values.remove(key) != null) save() }
    }

    fun clearAll() {
        synchronized(values) { values.clear(); save() }
    }

    private fun save() {
        file ?: return
        file.parentFile?.mkdirs()
        ObjectOutputStream(file.outputStream()).use { it.writeObject(values) }
    }

    companion object {
        const val SINGLE_PROCESS_MODE = 1
        const val MULTI_PROCESS_MODE = 2

        private var rootDir: File? = null
        private val instances = HashMap<String, MMKV>()

        @Suppress("UNCHECKED_CAST")
        private fun load(file: File?): HashMap<String, ByteArray> =
            if (file != null && file.isFile) ObjectInputStream(file.inputStream()).use { it.readObject() as HashMap<String, ByteArray> }
            else HashMap()

        /** Sets the storage folder (files/mmkv) and returns its path. */
        @JvmStatic
        fun initialize(context: Context): String {
            val dir = File(context.filesDir, "mmkv")
            synchronized(instances) { rootDir = dir; instances.clear() }
            return dir.absolutePath
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = mmkvWithID("mmkv.default")

        @JvmStatic
        fun mmkvWithID(mmapID: String): MMKV = mmkvWithID(mmapID, SINGLE_PROCESS_MODE, null)

        @JvmStatic
        fun mmkvWithID(mmapID: String, mode: Int, cryptKey: String?): MMKV = synchronized(instances) {
            instances.getOrPut(mmapID) { MMKV(rootDir?.let { File(it, mmapID) }) }
        }
    }
}
