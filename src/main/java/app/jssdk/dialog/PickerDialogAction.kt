/*
 * Shows one dialog for a Cordova notification call, chosen by kind, and answers that call through
 * the given callback context. Each branch reads its arguments by position from args: the title at
 * 0, the message at 1, and a button label or a JSON array of labels at 2. It then fills a dialog
 * builder and shows it. Button and picker results go through InputCallback objects, each built
 * with a different number. Only the tip dialog branch answers success as soon as it shows, and
 * kind 4 answers an error on bad input; other answers come from those callbacks.
 */
package app.jssdk.dialog

import dialogs.DialogParams
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import bottomsheet.CascadePickerListener
import bottomsheet.CascadeSelectListener
import bottomsheet.MultiPickerHolder
import bottomsheet.BottomSheetDialog
import com.eldero.jmportal.business.jssdk.databinding.JmDialogMultiPickerBinding
import com.eldero.jmportal.business.jssdk.notification.NotificationPlugin
import com.contrarywind.view.WheelView
import listeners.SubmitClickListener
import org.apache.cordova.CallbackContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.status.TipDialogBuilder
import app.support.ItemPickerConfig
import app.chucker.WheelAdapter

class PickerDialogAction(
    val args: JSONArray,
    val plugin: NotificationPlugin,
    val callback: CallbackContext?,
    val kind: Int,
) : () -> Unit {
    /**
     * Copies a JSON array into a string array with optString, so non-string entries become their
     * text form. A null or empty array gives null, and kinds 2 and 3 then show nothing.
     */
    private fun readStrings(array: JSONArray?): Array<String>? =
        if (array != null && array.length() > 0)
            Array(array.length()) { index -> array.optString(index) }
        else null

    override fun invoke() {
        val context = plugin.cordova.activity
        when (kind) {
            0 -> {
                // Item picker: the title comes from args 0 and the labels from args 2 (null when
                // absent or empty), and the selection is answered through InputCallback kind 0.
                val title = args.optString(0)
                val message = args.optString(1)
                val items = readStrings(args.optJSONArray(2))
                val picker = ItemPickerConfig(context)
                picker.title = title
                picker.items = items
                picker.selectionListener = InputCallback(callback, 0)
                picker.build().show()
            }
            // Single-button alert: args 2 is both the button text and the only entry in items, and
            // pressing it goes to InputCallback kind 1.
            1 -> {
                val title = args.optString(0)
                val message = args.optString(1)
                val button = args.optString(2)
                val amap = InputCallback(callback, 1)
                val dialog = DialogParams(context, 1)
                dialog.title = title
                dialog.message = message
                dialog.buttonText = button
                dialog.items.add(button)
                dialog.callback = amap
                dialog.build().show()
            }
            2 -> {
                val title = args.optString(0)
                val message = args.optString(1)
                val items = readStrings(args.optJSONArray(2))
                // With two or more labels only the first two become buttons, in order: the first
                // with InputCallback kind 2 and the second with kind 3. For example,
                // ["Cancel","OK","More"] gives Cancel and OK and drops More. Exactly one label
                // gets kind 4. With no labels no dialog is shown and the callback is not answered
                // here.
                when {
                    items != null && items.size >= 2 -> {
                        val first = items[0]
                        val second = items[1]
                        val firstCallback = InputCallback(callback, 2)
                        val secondCallback = InputCallback(callback, 3)
                        val dialog = DialogParams(context, 1)
                        dialog.title = title
                        dialog.message = message
                        dialog.firstButtonText = first
                        dialog.items.add(first)
                        dialog.firstCallback = firstCallback
                        dialog.buttonText = second
                        dialog.items.add(second)
                        dialog.callback = secondCallback
                        dialog.build().show()
                    }
                    items != null && items.size == 1 -> {
                        val first = items[0]
                        val onlyCallback = InputCallback(callback, 4)
                        val dialog = DialogParams(context, 1)
                        dialog.title = title
                        dialog.message = message
                        dialog.buttonText = first
                        dialog.items.add(first)
                        dialog.callback = onlyCallback
                        dialog.build().show()
                    }
                }
            }
            // Same as kind 2, but the dialog is cancelable, shows an input line and uses callback kinds 5 to 7.
            3 -> {
                val title = args.optString(0)
                val message = args.optString(1)
                val items = readStrings(args.optJSONArray(2))
                // As in kind 2, a null or empty label list shows nothing and leaves the callback
                // unanswered.
                when {
                    items != null && items.size >= 2 -> {
                        val first = items[0]
                        val second = items[1]
                        val firstCallback = InputCallback(callback, 5)
                        val secondCallback = InputCallback(callback, 6)
                        val dialog = DialogParams(context, 1)
                        dialog.title = title
                        dialog.message = message
                        dialog.cancelable = true
                        dialog.showInput = true
                        dialog.firstButtonText = first
                        dialog.items.add(first)
                        dialog.firstCallback = firstCallback
                        dialog.buttonText = second
                        dialog.items.add(second)
                        dialog.callback = secondCallback
                        dialog.build().show()
                    }
                    items != null && items.size == 1 -> {
                        val first = items[0]
                        val onlyCallback = InputCallback(callback, 7)
                        val dialog = DialogParams(context, 1)
                        dialog.title = title
                        dialog.message = message
                        dialog.cancelable = true
                        dialog.showInput = true
                        dialog.buttonText = first
                        dialog.items.add(first)
                        dialog.callback = onlyCallback
                        dialog.build().show()
                    }
                }
            }
            4 -> {
                val title = args.optString(0)
                // The first argument is parsed as JSON here. Bad text, or no numbersOfComponents,
                // answers an error (thrown on the main thread it would end the app).
                val j_obj = try { JSONObject(title) } catch (e: JSONException) { JSONObject() }
                // Example: {"numbersOfComponents":2,"data":[...]} shows the first two wheels. The
                // error reply carries the raw first argument text. A count of 0 passes this check,
                // and then no wheel is switched to visible.
                val type = j_obj.optInt("numbersOfComponents", -1)
                if (type < 0) { callback?.error(title); return }
                val opt = j_obj.optJSONArray("data")
                val pickerCallback = InputCallback(callback, 8)
                // The holder keeps the count, the data, callback kind 8 and later the binding, and
                // the wheel listeners and submit handler built below are each given this same
                // holder.
                val picker = MultiPickerHolder(context)
                picker.pickerCount = type
                picker.data = opt
                picker.callback = pickerCallback
                val bsd = BottomSheetDialog(context)
                val binding = JmDialogMultiPickerBinding.inflate(bsd.layoutInflater)
                picker.binding = binding
                bsd.setContentView(binding.root)
                // All three wheels get the same styling: not cyclic, dividers of type FILL, dark
                // center text and grey outer text. Each starts at the index the holder stores for
                // it.
                val at = WheelView.DividerType.FILL
                binding.options.setCyclic(false)
                binding.options.setDividerColor(Color.parseColor("#999999"))
                binding.options.setDividerType(at)
                binding.options.setTextColorCenter(Color.parseColor("#333333"))
                binding.options.setTextColorOut(Color.parseColor("#999999"))
                binding.options.setCurrentItem(picker.index1)
                // Each wheel is shown only when pickerCount reaches its position, so 2 shows the
                // first two wheels.
                if (picker.pickerCount >= 1) binding.options.setVisibility(View.VISIBLE)
                binding.options1.setCyclic(false)
                binding.options1.setDividerColor(Color.parseColor("#999999"))
                binding.options1.setDividerType(at)
                binding.options1.setTextColorCenter(Color.parseColor("#333333"))
                binding.options1.setTextColorOut(Color.parseColor("#999999"))
                binding.options1.setCurrentItem(picker.index2)
                if (picker.pickerCount >= 2) binding.options1.setVisibility(View.VISIBLE)
                binding.options2.setCyclic(false)
                binding.options2.setDividerColor(Color.parseColor("#999999"))
                binding.options2.setDividerType(at)
                binding.options2.setTextColorCenter(Color.parseColor("#333333"))
                binding.options2.setTextColorOut(Color.parseColor("#999999"))
                binding.options2.setCurrentItem(picker.index3)
                if (picker.pickerCount >= 3) binding.options2.setVisibility(View.VISIBLE)
                binding.tvTitle.setVisibility(if (TextUtils.isEmpty(null)) 8 else 0)
                binding.tvTitle.setText(null)
                // Cancel only dismisses the sheet; no result goes to the callback here.
                binding.btnCancel.setOnClickListener { bsd.dismiss() }
                val array = picker.data
                // The wheels cascade. The first lists data, the second lists the "list" of data's
                // first entry, and the third the "list" of that entry's first child, so before any
                // scroll the lower wheels follow index 0. Example: data
                // [{"list":[{"list":["x","y"]}]}] puts x and y on the third wheel. Without data,
                // no adapters and no submit listener are set, yet the sheet still shows.
                if (array != null) {
                    binding.options.setAdapter(WheelAdapter(19, array))
                    binding.options.setOnItemSelectedListener(CascadePickerListener(picker, 0))
                    try {
                        val firstItem = array.optJSONObject(0)
                        if (firstItem != null) {
                            val secondList = firstItem.optJSONArray("list")
                            if (secondList != null) {
                                binding.options1.setAdapter(WheelAdapter(19, secondList))
                                binding.options1.setOnItemSelectedListener(CascadeSelectListener(picker, 0, secondList))
                                val secondItem = secondList.optJSONObject(0)
                                if (secondItem != null) {
                                    val thirdList = secondItem.optJSONArray("list")
                                    binding.options2.setAdapter(WheelAdapter(19, thirdList))
                                    binding.options2.setOnItemSelectedListener(CascadePickerListener(picker, 1))
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // A failure while wiring the lower wheels is only logged; the submit
                        // listener is still set and the sheet still shows.
                        e.printStackTrace()
                    }
                    binding.btnSubmit.setOnClickListener(SubmitClickListener(picker, 4, bsd))
                }
                bsd.show()
            }
            else -> {
                // Any other kind shows a tip dialog of type 1 with args 0 as its message and keeps
                // it in plugin.preloader, replacing any earlier one there. It answers success at
                // once, without waiting for the dialog to close.
                val title = args.optString(0)
                val dialog = TipDialogBuilder(context)
                dialog.type = 1
                dialog.message = title
                val tipDialog = dialog.build(true)
                plugin.preloader = tipDialog
                tipDialog.show()
                callback?.success("success")
            }
        }
    }
}
