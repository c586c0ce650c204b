/*
 * Reacts to wheel selections in a cascading multi-column picker whose state lives in
 * MultiPickerHolder. Kind 0 records index1 and rebuilds the options1 and options2 wheels from the
 * nested "list" arrays of the chosen entry. Every other kind only records index3.
 */
package bottomsheet;

import org.json.JSONArray;
import org.json.JSONObject;

import app.chucker.WheelAdapter;

import com.contrarywind.listener.OnItemSelectedListener;

/**
 * 级联选择器的监听器
 */
public final class CascadePickerListener implements OnItemSelectedListener {
    public final MultiPickerHolder holder;
    /**
     * Fixed at construction; 0 drives the cascade and any other value just stores the position.
     */
    public final int which;

    public CascadePickerListener(MultiPickerHolder holder, int which) {
        this.which = which;
        this.holder = holder;
    }

    @Override
    public final void onItemSelected(int position) {
        int which = this.which;
        MultiPickerHolder holder = this.holder;
        switch (which) {
            case 0:
                holder.index1 = position;
                try {
                    // Example: choosing position 2 fills options1 with data[2].list and options2
                    // with data[2].list[0].list, so the last wheel starts on the first child of
                    // its new parent.
                    JSONObject obj = holder.data.optJSONObject(position);
                    if (obj != null) {
                        JSONArray array = obj.optJSONArray("list");
                        if (array != null) {
                            holder.binding.options1.setAdapter(new WheelAdapter(19, array));
                            // options1 gets a CascadeSelectListener bound to this new array, so
                            // its own selections index into it.
                            holder.binding.options1.setOnItemSelectedListener(new CascadeSelectListener(holder, 1, array));
                            JSONObject obj2 = array.optJSONObject(0);
                            if (obj2 != null) {
                                JSONArray array2 = obj2.optJSONArray("list");
                                holder.binding.options2.setAdapter(new WheelAdapter(19, array2));
                                holder.binding.options2.setOnItemSelectedListener(new CascadePickerListener(holder, 2));
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure is only printed; any adapters set before the exception stay in
                    // place.
                    e.printStackTrace();
                }
                return;
            case 1:
                holder.index3 = position;
                return;
            case 2:
                holder.index3 = position;
                return;
            case 3:
                holder.index3 = position;
                return;
            default:
                holder.index3 = position;
        }
    }
}
