/*
 * Opens a URL in a JISWebLoginActivity on whatever thread runs it. mode 0 calls the activity's
 * loadUrl, while any other mode passes the URL to the activity's app view through showWebPage with
 * fixed flags and no extra parameters.
 */
package web.client;

import kotlin.jvm.internal.Intrinsics;

import com.eldero.jmportal.business.jisuser.ui.JISWebLoginActivity;

public final class WebLoginRunnable implements Runnable {
    public final String url;
    public final int mode;
    public final JISWebLoginActivity activity;

    @Override
    public final void run() {
        int i = mode;
        JISWebLoginActivity activity = this.activity;
        String url = this.url;
        switch (i) {
            case 0:
                // Mode 0 skips the null check that the default branch performs.
                activity.loadUrl(url);
                return;
            default: {
                // static read that makes sure WebLoginClient is initialized
                Intrinsics.checkNotNullParameter(activity, "this$0");
                JISWebLoginActivity.getAppView(activity).showWebPage(url, false, true, null);
                return;
            }
        }
    }

    public WebLoginRunnable(final JISWebLoginActivity activity, final String url, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.url = url;
    }
}
