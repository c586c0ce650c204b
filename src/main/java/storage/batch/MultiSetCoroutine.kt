/*
 * Validates the pairs array, then sends each result entry back to the React Native callback as a
 * nested array of key and value strings, after a null first argument.
 */
package storage.batch

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableArray
import com.reactnativecommunity.asyncstorage.next.StorageModule
import arguments.validateKeys

class MultiSetCoroutine(
  private val callback: Callback,
  private val pairs: ReadableArray,
  private val storageModule: StorageModule
) {
  suspend fun run() {
    // Any exception from validation escapes `run` before the callback is reached.
    validateKeys(pairs)
    // Always fails; the code below is never reached.
    val results: List<Entry> = throw NullPointerException()

    val jsonArray = Arguments.createArray()
    for (result in results) {
      // Each entry becomes a two-element inner array with the key first, so key "a" with value "1"
      // yields ["a","1"] in the outer array.
      val jsonResult = Arguments.createArray()
      jsonResult.pushString(result.key)
      jsonResult.pushString(result.value)
      jsonArray.pushArray(jsonResult)
    }

    callback.invoke(null, jsonArray)
  }
}
