/*
 * Shows a list of string rows in a RecyclerView bottom sheet, choosing one of four row layouts by
 * position and marking the selected row. getItemViewType picks a type number, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder branches on the binding's class to set text
 * and color. Each bind attaches a BottomSheetItemClickListener with the row position, and that
 * listener reads this adapter's items and listener fields when the row is tapped.
 */
package bottomsheet;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eldero.jmportal.business.jssdk.databinding.JmBottomSheetItemBinding;
import com.eldero.jmportal.business.jssdk.databinding.JmBottomSheetItemBottomBinding;
import com.eldero.jmportal.business.jssdk.databinding.JmBottomSheetItemSingleBinding;
import com.eldero.jmportal.business.jssdk.databinding.JmBottomSheetItemTopBinding;

import java.util.ArrayList;
import java.util.List;

public final class BottomSheetAdapter extends RecyclerView.Adapter {
    /**
     * Each element is cast to String when bound, so every entry must be a String.
     */
    public List items;
    public final boolean hasHeaderFooter;
    /**
     * Static, so every adapter instance shares one selected index and each new adapter overwrites
     * it.
     */
    public static int selectedIndex;
    /**
     * Assigned from outside; taps on rows do nothing while this is null.
     */
    public CascadeSelectListener listener;
    /**
     * Text colors of the first plain row bound, kept so an unselected plain row can be reset after
     * its recycled view was highlighted.
     */
    private android.content.res.ColorStateList defaultItemTextColor;

    public BottomSheetAdapter(int selectedIndex, List items, boolean hasHeaderFooter) {
        new ArrayList();
        this.listener = null;
        this.items = items;
        this.hasHeaderFooter = hasHeaderFooter;
        BottomSheetAdapter.selectedIndex = selectedIndex;
    }

    @Override
    public final int getItemViewType(int pos) {
        // Type 1 is the first row, 2 the last, 3 a lone row and 0 any other row. With header and
        // footer, three items give 1, 0, 2; without them they give 0, 0, 2, and a single item gets
        // 2.
        if (hasHeaderFooter) {
            if (items.size() == 1) {
                return 3;
            } else if (pos == 0) {
                return 1;
            } else if (pos == items.size() - 1) {
                return 2;
            }
        } else if (pos == items.size() - 1) {
            return 2;
        }

        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BottomSheetViewHolder holder = (BottomSheetViewHolder) viewHolder;
        Object item = items.get(position);
        String text = (String) item;
        androidx.viewbinding.ViewBinding binding = holder.binding;

        if (binding instanceof JmBottomSheetItemBinding) {
            JmBottomSheetItemBinding binding2 = (JmBottomSheetItemBinding) binding;
            binding2.bottomSheetItemTv.setText(text);
            // No plain row has been recolored before the first plain bind, so this captures the
            // layout's own colors.
            if (defaultItemTextColor == null) {
                defaultItemTextColor = binding2.bottomSheetItemTv.getTextColors();
            }
            if (selectedIndex == position) {
                binding2.bottomSheetItemTv.setTextColor(Color.parseColor("#F93A4A"));
            } else {
                binding2.bottomSheetItemTv.setTextColor(defaultItemTextColor);
            }
        } else if (binding instanceof JmBottomSheetItemTopBinding) {
            JmBottomSheetItemTopBinding binding2 = (JmBottomSheetItemTopBinding) binding;
            binding2.bottomSheetItemTv.setText(text);
        } else if (binding instanceof JmBottomSheetItemBottomBinding) {
            JmBottomSheetItemBottomBinding binding2 = (JmBottomSheetItemBottomBinding) binding;
            binding2.bottomSheetItemTv.setText(text);
            // The last row takes the highlight color when it is the selected index.
            if (selectedIndex == position) {
                binding2.bottomSheetItemTv.setTextColor(Color.parseColor("#F93A4A"));
            }
        } else if (binding instanceof JmBottomSheetItemSingleBinding) {
            JmBottomSheetItemSingleBinding binding2 = (JmBottomSheetItemSingleBinding) binding;
            binding2.bottomSheetItemTv.setText(text);
        }

        View itemView = holder.itemView;
        // A new listener on each bind captures the current position, so a recycled view reports
        // the row it now shows.
        BottomSheetItemClickListener listener = new BottomSheetItemClickListener(this, position);
        itemView.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type numbers outside 0 to 3 fall back to the plain row layout.
        androidx.viewbinding.ViewBinding binding = viewType == 0 ? JmBottomSheetItemBinding.inflate(inflater, parent, false)
                : viewType == 1 ? JmBottomSheetItemTopBinding.inflate(inflater, parent, false)
                : viewType == 2 ? JmBottomSheetItemBottomBinding.inflate(inflater, parent, false)
                : viewType == 3 ? JmBottomSheetItemSingleBinding.inflate(inflater, parent, false)
                : JmBottomSheetItemBinding.inflate(inflater, parent, false);
        return new BottomSheetViewHolder(binding);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
