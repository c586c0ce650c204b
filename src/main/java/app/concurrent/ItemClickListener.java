/*
 * Reacts to a list item click in one of two ways chosen by type. Type 0 passes the clicked
 * position and the owning dialog to the alert parameters' click listener, then dismisses the
 * dialog unless keepOpen is set. Any other type treats target as a popup object: it sets the
 * selection on its H field, performs an item click there when a listener exists, and dismisses the
 * popup.
 */
package app.concurrent;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class ItemClickListener implements AdapterView.OnItemClickListener {

    public final int type;
    public final Object target;
    public final Object owner;

    /**
     * target and owner are untyped, so their runtime classes must match type or the casts in
     * onItemClick throw.
     */
    public ItemClickListener(Object obj, int type, Object owner) {
        this.type = type;
        this.target = obj;
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (type) {
            case 0: {
                DialogInterface.OnClickListener onClickListener;
                AlertParams alertParams = (AlertParams) target;
                onClickListener = alertParams.onClickListener;
                onClickListener.onClick(((AlertController) owner).dialog, position);
                if (!alertParams.keepOpen) {
                    ((AlertController) owner).dialog.dismiss();
                }
                return;
            }
            default: {
                androidx.appcompat.widget.x0_2 context = (androidx.appcompat.widget.x0_2) target;
                context.H.setSelection(position);
                // performItemClick runs only when a listener is set, passing the id that E gives
                // for the same position.
                if (context.H.getOnItemClickListener() != null) {
                    context.H.performItemClick(view, position, context.E.getItemId(position));
                }
                context.dismiss();
                return;
            }
        }
    }
}
