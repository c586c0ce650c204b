package app.jssdk.dialog

import bottomsheet.SelectionListener
import org.apache.cordova.CallbackContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * The answer of a NotificationPlugin dialog; kind tells which dialog and button it stands for:
 * 0 actionSheet (the tapped item's index), 1 alert, 2/3 confirm's first/second button, 4 confirm's
 * only button (the button's index among the JS buttons), 5/6/7 prompt's first/second/only button
 * ({index, text}: the button and the text typed), 8 multi-picker (the chosen entries).
 */
class InputCallback(val callback: CallbackContext?, val kind: Int) : SelectionListener {

    override fun onSelected(index: Int) = onResult(index, null)

    fun onResult(index: Int, value: Any?) {
        when (kind) {
            0 -> callback?.success(index)
            1, 2, 4 -> callback?.success(0)
            3 -> callback?.success(1)
            5, 7 -> callback?.success(JSONObject().put("index", 0).put("text", value))
            6 -> callback?.success(JSONObject().put("index", 1).put("text", value))
            else -> callback?.success(value as JSONArray)
        }
    }
}
