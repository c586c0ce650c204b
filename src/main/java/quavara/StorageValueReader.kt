/*
 * Reads the string stored under key from rnStorageKv and returns it, or an empty string when
 * nothing is stored.
 */
package quavara

import com.eldero.android.platform.serializer.deserialize
import kotlinx.coroutines.CoroutineScope
import rnstorage.rnStorageKv

class StorageValueReader(val key: String) : suspend (CoroutineScope) -> String {

    override suspend fun invoke(scope: CoroutineScope): String {
        val value = rnStorageKv.deserialize(String::class.java, key) ?: ""
        return value.ifEmpty { "" }
    }
}
