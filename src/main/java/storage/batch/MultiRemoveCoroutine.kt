/*
 * Checks the key array with `validateKeys`, then calls the React Native callback with a single
 * null argument.
 */
package storage.batch

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableArray
import com.reactnativecommunity.asyncstorage.next.StorageModule
import arguments.validateKeys

class MultiRemoveCoroutine(
  private val callback: Callback,
  private val keys: ReadableArray,
  private val storageModule: StorageModule
) {
  suspend fun run() {
    // Validation runs first; any exception it throws escapes `run`, and the callback is never
    // called.
    validateKeys(keys)
    // Always fails; the code below is never reached.
    throw NullPointerException()
    callback.invoke(null)
  }
}
