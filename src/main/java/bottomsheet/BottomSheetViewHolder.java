/*
 * Holds a row's view binding and uses its root as the item view, so binding code can branch on the
 * binding's class.
 */
package bottomsheet;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomSheetViewHolder extends RecyclerView.ViewHolder {
    public final androidx.viewbinding.ViewBinding binding;

    public BottomSheetViewHolder(androidx.viewbinding.ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
