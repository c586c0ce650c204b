/*
 * Handles selections on the middle wheel of the cascading picker. It records index2 and refills
 * options2 from the "list" array of the chosen entry in the stored array. The two kinds differ
 * only in the kind given to the new CascadePickerListener, 3 or 4, and in that class both of those
 * store index3.
 */
package bottomsheet;

import org.json.JSONArray;
import org.json.JSONObject;

import app.chucker.WheelAdapter;

import com.contrarywind.listener.OnItemSelectedListener;

/**
 * The fields are Object because BottomSheetItemClickListener reuses them as an ItemPickerConfig and a
 * BottomSheetDialog. Here they must be a MultiPickerHolder and a JSONArray.
 */
public final class CascadeSelectListener implements OnItemSelectedListener {
    public final Object holder;
    public final Object array;

    public final int which;

    public CascadeSelectListener(Object holder, int which, Object array) {
        this.which = which;
        this.holder = holder;
        this.array = array;
    }

    @Override
    public final void onItemSelected(int position) {
        int which = this.which;
        Object array = this.array;
        Object target = this.holder;
        switch (which) {
            case 0:
                MultiPickerHolder holder1 = (MultiPickerHolder) target;
                JSONArray array1 = (JSONArray) array;
                holder1.index2 = position;
                // Example: with array [{list:[a,b]},{list:[c]}], position 1 sets index2 to 1 and
                // gives options2 the list [c]. A position with no object leaves options2
                // unchanged.
                JSONObject obj = array1.optJSONObject(position);
                if (obj != null) {
                    JSONArray array2 = obj.optJSONArray("list");
                    holder1.binding.options2.setAdapter(new WheelAdapter(19, array2));
                    holder1.binding.options2.setOnItemSelectedListener(new CascadePickerListener(holder1, 3));
                }
                break;
            default:
                MultiPickerHolder holder = (MultiPickerHolder) target;
                JSONArray array3 = (JSONArray) array;
                holder.index2 = position;
                JSONObject obj2 = array3.optJSONObject(position);
                if (obj2 != null) {
                    JSONArray array4 = obj2.optJSONArray("list");
                    holder.binding.options2.setAdapter(new WheelAdapter(19, array4));
                    holder.binding.options2.setOnItemSelectedListener(new CascadePickerListener(holder, 4));
                }
        }

    }
}
