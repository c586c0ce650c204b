package listeners

import android.view.View
import bottomsheet.BottomSheetDialog
import bottomsheet.MultiPickerHolder
import org.json.JSONArray

/**
 * The multi-picker's submit: the entry chosen on each shown wheel (the first pickerCount levels,
 * each found in its parent's "list"), without its children, goes to the picker's callback; then the
 * sheet closes.
 */
class SubmitClickListener(val picker: MultiPickerHolder, val kind: Int, val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val chosen = JSONArray()
        var level = picker.data
        for (index in intArrayOf(picker.index1, picker.index2, picker.index3).take(picker.pickerCount)) {
            val entry = level?.optJSONObject(index) ?: break
            chosen.put(org.json.JSONObject(entry.toString()).apply { remove("list") })
            level = entry.optJSONArray("list")
        }
        picker.callback?.onResult(0, chosen)
        dialog.dismiss()
    }
}
