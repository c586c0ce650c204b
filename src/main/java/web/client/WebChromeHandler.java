/*
 * Extends Cordova's system chrome client for two activities, chosen by which constructor runs. The
 * JISWebLoginActivity constructor sets mode 0, which keeps the default behavior. The
 * JSSDKWebViewActivity constructor sets mode 1. In mode 1, page progress drives the activity's
 * progress bar and keepAlive flag. File chooser requests open a system content picker whose result
 * returns to the activity under its fileChooserRequestCode.
 */
package web.client;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.eldero.jmportal.business.jisuser.ui.JISWebLoginActivity;
import com.eldero.jmportal.business.jssdk.databinding.JssdkWebviewBinding;
import com.eldero.jmportal.business.jssdk.intent.JSSDKWebViewActivity;

import kotlin.jvm.internal.Intrinsics;

import org.apache.cordova.CordovaActivity;
import kotlin.jvm.internal.Intrinsics;

import org.apache.cordova.engine.SystemWebChromeClient;
import kotlin.jvm.internal.Intrinsics;

import org.apache.cordova.engine.SystemWebViewEngine;

public final class WebChromeHandler extends SystemWebChromeClient {
    /**
     * 0 for the login activity, 1 for the JSSDK activity; activity must be of the matching type
     * for the casts below.
     */
    public final int mode;
    public final CordovaActivity activity;


    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {

        // Mode 0 only null-checks the view and delegates to the base client.
        if (mode == 0) {
            Intrinsics.checkNotNullParameter(webView, "view");
            super.onProgressChanged(webView, newProgress);
            return;
        }
        Intrinsics.checkNotNullParameter(webView, "view");
        JSSDKWebViewActivity activity = (JSSDKWebViewActivity) this.activity;
        JssdkWebviewBinding binding = activity.binding;
        // A binding not yet set makes this throw UninitializedPropertyAccessException; the throw
        // null after it is never reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 100 means loading finished, so keepAlive becomes true and the bar is hidden.
        if (newProgress == 100) {
            activity.keepAlive = true;
            ProgressBar progressBar = binding.progressbar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressbar");
            progressBar.setVisibility(View.GONE);
        } else {
            activity.keepAlive = false;
            ProgressBar progressBar = binding.progressbar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressbar");
            // A hidden bar is shown again before the value is set, so 40 shows the bar at 40.
            if (progressBar.getVisibility() != View.VISIBLE) {
                progressBar.setVisibility(View.VISIBLE);
            }
            binding.progressbar.setProgress(newProgress);
        }
        // The base client is notified last, in both branches, after the bar and keepAlive are
        // updated.
        super.onProgressChanged(webView, newProgress);
    }

    public WebChromeHandler(final JISWebLoginActivity jISWebLoginActivity,
                            final SystemWebViewEngine systemWebViewEngine) {
        super(systemWebViewEngine);
        this.mode = 0;
        this.activity = jISWebLoginActivity;

    }


    @Override
    public final boolean onShowFileChooser(WebView webView,
                                           ValueCallback<Uri[]> valueCallback,
                                           FileChooserParams fileChooserParams) {
        // Only mode 1 handles file choosing itself; any other mode delegates.
        if (this.mode != 1) {
            return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
        }
        JSSDKWebViewActivity activity = (JSSDKWebViewActivity) this.activity;
        // The callback is kept on the activity so the picker result can be delivered to it later.
        activity.filePathCallback = valueCallback;
        if (fileChooserParams != null) {
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            Intrinsics.checkNotNullExpressionValue(acceptTypes, "acceptTypes");
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            // Single selection only, matching a Uri[] of at most one entry.
            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("*/*");
            intent.putExtra("android.intent.extra.MIME_TYPES", acceptTypes);
            Intent createChooser = Intent.createChooser(intent, "Image Chooser");
            // The result comes back to the activity's onActivityResult with
            // fileChooserRequestCode, which is how it is told apart from other requests.
            activity.startActivityForResult(createChooser, activity.fileChooserRequestCode);
        }
        // Returning true tells WebView the app takes over the callback, even when params were null
        // and no picker was started.
        return true;
    }

    public WebChromeHandler(JSSDKWebViewActivity activity, SystemWebViewEngine engine) {
        super(engine);
        this.mode = 1;
        this.activity = activity;
    }


}
