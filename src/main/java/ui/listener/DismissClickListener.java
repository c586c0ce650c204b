/*
 * Closes whichever dialog it is attached to, on any button, ignoring the button index.
 */
package ui.listener;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}
