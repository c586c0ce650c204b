/*
 * Handles a click on an error dialog shown by a Cordova activity. It dismisses the dialog and,
 * when finishOnDismiss is set, finishes the activity. mode 0 expects a JISWebLoginActivity and any
 * other mode a JSSDKWebViewActivity. The two branches do the same work apart from that cast.
 */
package web.client;

import android.app.Activity;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import com.eldero.jmportal.business.jisuser.ui.JISWebLoginActivity;
import com.eldero.jmportal.business.jssdk.intent.JSSDKWebViewActivity;

import org.apache.cordova.CordovaActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * When false the activity stays open after the dialog closes; only the dialog goes away.
     */
    public final boolean finishOnDismiss;
    public final int mode;
    public final CordovaActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int i = mode;
        boolean used = finishOnDismiss;
        CordovaActivity activity = this.activity;
        switch (i) {
            case 0: {
                Activity loginActivity = (JISWebLoginActivity) activity;
                // static read that makes sure JISWebLoginActivity is initialized
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // Throws NullPointerException before anything is dismissed if the dialog is null.
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                // The dialog is dismissed first either way, so finishing never leaves it showing
                // over a closing activity.
                if (used) {
                    loginActivity.finish();
                }
                return;
            }
            default: {
                Activity webViewActivity = (JSSDKWebViewActivity) activity;
                // static read that makes sure JSSDKWebViewActivity is initialized
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                if (used) {
                    webViewActivity.finish();
                }
                return;
            }
        }
    }

    /**
     * Argument order differs from field order: flag, activity, then mode.
     */
    public DialogClickListener(final boolean finishOnDismiss, final CordovaActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.finishOnDismiss = finishOnDismiss;
    }
}
