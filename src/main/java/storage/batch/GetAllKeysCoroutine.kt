/*
 * Reports stored keys to a React Native callback as a bridge array of strings, passed after a null
 * first argument.
 */
package storage.batch

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.reactnativecommunity.asyncstorage.next.StorageModule

class GetAllKeysCoroutine(
  private val storageModule: StorageModule,
  private val callback: Callback
) {
  suspend fun run() {
    // Always fails; the code below is never reached.
    val keys: List<String> = throw NullPointerException()
    val jsonArray = Arguments.createArray()
    // Keys are pushed in list order, and an empty list yields an empty array.
    for (key in keys) {
      jsonArray.pushString(key)
    }
    callback.invoke(null, jsonArray)
  }
}
