/*
 * Shows a page load error in one of two Cordova activities: mode 0 targets a JISWebLoginActivity,
 * any other mode a JSSDKWebViewActivity. run hides the activity's web view and then calls
 * displayError with a fixed title, a message built from the description and failing URL, a fixed
 * third string, and a flag derived from the error code. Both branches do the same steps.
 */
package web.client;

import android.view.View;

import com.eldero.jmportal.business.jisuser.ui.JISWebLoginActivity;
import com.eldero.jmportal.business.jssdk.intent.JSSDKWebViewActivity;

import kotlin.jvm.internal.Intrinsics;

import org.apache.cordova.CordovaActivity;

public final class ErrorDisplayRunnable implements Runnable {
    public final int mode;
    public final CordovaActivity activity;
    public final int errorCode;
    public final String failingUrl;
    public final String description;


    @Override
    public final void run() {

        int mode = this.mode;
        CordovaActivity activity = this.activity;
        int errorCode = this.errorCode;
        String failingUrl = this.failingUrl;
        String description = this.description;

        switch (mode) {
            case 0: {
                JISWebLoginActivity loginActivity = (JISWebLoginActivity) activity;

                // These checks throw NullPointerException before the view is touched if the
                // activity, description or URL is null.
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                Intrinsics.checkNotNullParameter(description, "$description");
                Intrinsics.checkNotNullParameter(failingUrl, "$failingUrl");
                // The web view is hidden before the error is shown, so the error appears without
                // the failed page behind it.
                JISWebLoginActivity.getAppView(loginActivity).getView().setVisibility(View.GONE);

                // For description "Timeout" and failingUrl "page.html" the message is "Timeout
                // (page.html)". The last argument is errorCode != -2, so -2 passes false and, for
                // example, -6 passes true.
                loginActivity.displayError("Application Error", description + " (" + failingUrl + ")", "\u786e\u8ba4", errorCode != -2);
                return;
            }
            default: {
                JSSDKWebViewActivity webViewActivity = (JSSDKWebViewActivity) activity;

                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                Intrinsics.checkNotNullParameter(description, "$description");
                Intrinsics.checkNotNullParameter(failingUrl, "$failingUrl");
                JSSDKWebViewActivity.getAppView(webViewActivity).getView().setVisibility(View.GONE);
                webViewActivity.displayError("Application Error", description + " (" + failingUrl + ")", "\u786e\u8ba4", errorCode != -2);
            }
        }
    }

    /**
     * description comes before failingUrl here; swapping the two strings would swap them in the
     * message.
     */
    public ErrorDisplayRunnable(CordovaActivity cordovaActivity, String description, String failingUrl, int errorCode, int mode) {
        this.mode = mode;
        this.activity = cordovaActivity;
        this.description = description;
        this.failingUrl = failingUrl;
        this.errorCode = errorCode;
    }
}
