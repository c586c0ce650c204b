/*
 * Handles a tap on one bottom-sheet row. When the adapter has a listener and a non-empty item
 * list, it passes the row index to the configured SelectionListener and then dismisses the sheet.
 */
package bottomsheet;

import android.view.View;

import app.support.ItemPickerConfig;

import java.util.List;

public final class BottomSheetItemClickListener implements View.OnClickListener {
    public final BottomSheetAdapter adapter;
    public final int position;

    public BottomSheetItemClickListener(BottomSheetAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.listener != null && adapter.items.size() > 0) {
            CascadeSelectListener listener = adapter.listener;
            List items = adapter.items;
            int index = position;
            Object value = items.get(index);
            // The listener's two Object fields are read here as the picker config and as the
            // dialog to close.
            ItemPickerConfig holder = (ItemPickerConfig) listener.holder;
            BottomSheetDialog dialog = (BottomSheetDialog) listener.array;
            String item = (String) value;

            SelectionListener listener2 = holder.selectionListener;
            if (listener2 != null) {
                listener2.onSelected(index);
            }
            // The dialog is dismissed even when no selection listener is set, and this goes
            // through the animated dismiss.
            dialog.dismiss();
        }
    }
}
