package app.status;

import android.app.Dialog;
import android.content.Context;

import com.eldero.jmportal.base.R;

/**
 * The tip dialog TipDialogBuilder builds (spinner, icon and message on a dark panel); shown and
 * dismissed by its callers.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.TipDialog);
    }
}
