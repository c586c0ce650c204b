package storage.batch

import com.facebook.react.bridge.Callback
import com.reactnativecommunity.asyncstorage.next.StorageModule

class ClearStorageCoroutine(
  private val storageModule: StorageModule,
  private val callback: Callback
) {
  /**
   * Callers need a coroutine to call run, since it suspends.
   */
  suspend fun run() {
    // Always fails; the code below is never reached.
    throw NullPointerException()
    callback.invoke(null)
  }
}
