package quavara

import com.eldero.android.platform.serializer.serialize
import kotlinx.coroutines.coroutineScope
import rnstorage.rnStorageKv

/** The stored value of this key, "" when there is none (StorageValueReader). */
suspend fun String.read(): String = coroutineScope { StorageValueReader(this@read)(this) }

/** Stores [value] under this key (the body of SaveKvCoroutine). */
fun String.save(value: String) = rnStorageKv.serialize(this to value)

/** Removes every stored value (the body of ClearKvCoroutine). */
fun clearKv() = rnStorageKv.clearAll()
