/*
 * Mutable state shared by the cascading picker listeners: the view binding, the source JSON data,
 * a result callback and the selected index of each of three wheels, all starting at 0.
 */
package bottomsheet;

import com.eldero.jmportal.business.jssdk.databinding.JmDialogMultiPickerBinding;

import org.json.JSONArray;

import app.jssdk.dialog.InputCallback;

public final class MultiPickerHolder {
    public JmDialogMultiPickerBinding binding;
    public JSONArray data;
    public InputCallback callback;
    public int index1 = 0;
    public int index2 = 0;
    public int index3 = 0;
    public int pickerCount = 1;

    public MultiPickerHolder(android.app.Activity context) {
    }
}
