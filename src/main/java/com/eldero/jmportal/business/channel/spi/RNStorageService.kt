/*
 * Registered through ServiceAnno as the KeyValueStore, it maps getItem, setItem and removeAll onto
 * quavara's read, save and clearKv, each wrapped in withIO, so callers suspend until the store
 * call returns.
 */
package com.eldero.jmportal.business.channel.spi

import app.bridge.KeyValueStore
import com.eldero.android.app.router.api.anno.ServiceAnno
import com.eldero.android.platform.network.utils.withIO
import quavara.clearKv
import quavara.read
import quavara.save

@ServiceAnno(KeyValueStore::class)
class RNStorageService: KeyValueStore {
    override suspend fun getItem(key: String): String? {
        return withIO { key.read() }
    }

    override suspend fun setItem(key: String, value: String) {
        withIO { key.save(value) }
    }

    override suspend fun removeAll() {
        withIO { clearKv() }
    }
}
