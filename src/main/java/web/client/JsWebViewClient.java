/*
 * Handles WebView page events for one of two host activities, chosen by the constructor and
 * recorded in mode. When a page finishes, it shows either the error panel or the page, depending
 * on a flag that the error callback sets. It also copies the page title into the header and ties
 * the close icon to back history. Load errors store the failing URL and then either show the error
 * panel or load a fallback URL kept in preferences. SSL errors cancel the load, and in mode 1 URL
 * loads are intercepted for attachments, a back link and app schemes.
 */
package web.client;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewKt;

import app.util3.AppUtils;

import com.eldero.jmportal.business.jisuser.databinding.JisActivityUserLoginBinding;
import com.eldero.jmportal.business.jisuser.ui.JISWebLoginActivity;
import com.eldero.jmportal.business.jssdk.databinding.JssdkWebviewBinding;
import com.eldero.jmportal.business.jssdk.intent.JSSDKWebViewActivity;

import ui.listener.DismissClickListener;
import ui.listener.PermissionDialogClickListener;
import ui.listener.WebPageRunnable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

public final class JsWebViewClient extends SystemWebViewClient {
    /**
     * The login constructor uses this mode. The other constructor uses 1, the only value
     * shouldOverrideUrlLoading handles itself.
     */
    public static final int LOGIN_MODE = 0;
    /**
     * Every callback casts this back to the activity type that mode selects, so the two must
     * agree; only the constructors set them, and they set both together.
     */
    public final CordovaActivity activity;
    // 0 for JISWebLoginActivity, 1 for JSSDKWebViewActivity
    public final int mode;

    /**
     * In mode 0, URL loading is left entirely to the base class.
     */
    public JsWebViewClient(JISWebLoginActivity jISWebLoginActivity, SystemWebViewEngine systemWebViewEngine) {
        super(systemWebViewEngine);
        this.mode = LOGIN_MODE;
        this.activity = jISWebLoginActivity;
    }

    /**
     * Both branches run in the same order: base handling, then panel visibility, then title, then
     * close icon. A binding the activity has not set yet throws an uninitialized-property
     * exception, and the throw null after it is never reached.
     */
    @Override // org.apache.cordova.engine.SystemWebViewClient, android.webkit.WebViewClient
    public void onPageFinished(WebView view, String url) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                super.onPageFinished(view, url);
                JISWebLoginActivity jISWebLoginActivity = (JISWebLoginActivity) this.activity;
                JisActivityUserLoginBinding jisActivityUserLoginBinding = jISWebLoginActivity.binding;
                if (jisActivityUserLoginBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RelativeLayout errorRl = jisActivityUserLoginBinding.errorRl;
                Intrinsics.checkNotNullExpressionValue(errorRl, "binding.errorRl");
                // onReceivedError sets errorShown to true and refresh back to false, so after a failed
                // load has finished the error panel stays visible; the page, which the error hid, shows
                // when the panel does not.
                ViewKt.setVisible(errorRl, jISWebLoginActivity.errorShown);
                ViewKt.setVisible(jisActivityUserLoginBinding.webView, !jISWebLoginActivity.errorShown);
                // A null, empty or http-prefixed title leaves the header unchanged. The prefix
                // test is case-sensitive, so a title starting with "http" is skipped while one
                // starting with "Http" is shown.
                String title = view.getTitle();
                if (!(title == null || title.length() == 0)) {
                    String title2 = view.getTitle();
                    Intrinsics.checkNotNull(title2);
                    if (!StringsKt.startsWith(title2, "http", false)) {
                        JisActivityUserLoginBinding titleBinding = jISWebLoginActivity.binding;
                        if (titleBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView = titleBinding.webviewTitle;
                        textView.setText(view.getTitle());
                        // A TextView marquee scrolls only when it is single-line and selected, so
                        // these are set together.
                        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        textView.setSingleLine(true);
                        textView.setSelected(true);
                        textView.setFocusable(true);
                        textView.setFocusableInTouchMode(true);
                    }
                }
                JisActivityUserLoginBinding jisActivityUserLoginBinding2 = jISWebLoginActivity.binding;
                if (jisActivityUserLoginBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView topCloseIv = jisActivityUserLoginBinding2.topCloseIv;
                Intrinsics.checkNotNullExpressionValue(topCloseIv, "binding.topCloseIv");
                // setVisible maps false to GONE, so with no back history the close icon gives up
                // its space. The other mode uses INVISIBLE instead.
                ViewKt.setVisible(topCloseIv, view.canGoBack());
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                super.onPageFinished(view, url);
                JSSDKWebViewActivity jSSDKWebViewActivity = (JSSDKWebViewActivity) this.activity;
                JssdkWebviewBinding jssdkWebviewBinding = jSSDKWebViewActivity.binding;
                if (jssdkWebviewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RelativeLayout errorRl2 = jssdkWebviewBinding.errorRl;
                Intrinsics.checkNotNullExpressionValue(errorRl2, "binding.errorRl");
                // The error panel follows goBackEnabled, which onReceivedError sets to true and refresh
                // back to false; the page, which the error hid, shows when the panel does not.
                ViewKt.setVisible(errorRl2, jSSDKWebViewActivity.goBackEnabled);
                ViewKt.setVisible(jssdkWebviewBinding.webView, !jSSDKWebViewActivity.goBackEnabled);
                // A title the activity already holds wins. The page title is copied only when that
                // field is null or empty, with the same http-prefix rule.
                String str = jSSDKWebViewActivity.title;
                if (str == null || str.length() == 0) {
                    String title3 = view.getTitle();
                    if (!(title3 == null || title3.length() == 0)) {
                        String title4 = view.getTitle();
                        Intrinsics.checkNotNull(title4);
                        if (!StringsKt.startsWith(title4, "http", false)) {
                            JssdkWebviewBinding titleBinding2 = jSSDKWebViewActivity.binding;
                            if (titleBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView textView2 = titleBinding2.webviewTitle;
                            textView2.setText(view.getTitle());
                            textView2.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                            textView2.setSingleLine(true);
                            textView2.setSelected(true);
                            textView2.setFocusable(true);
                            textView2.setFocusableInTouchMode(true);
                        }
                    }
                }
                if (view.canGoBack()) {
                    jssdkWebviewBinding.topCloseIv.setVisibility(View.VISIBLE);
                    return;
                }
                // INVISIBLE keeps the button's space in the layout, unlike GONE.
                jssdkWebviewBinding.topCloseIv.setVisibility(View.INVISIBLE);
                return;
        }
    }

    @Override // org.apache.cordova.engine.SystemWebViewClient, android.webkit.WebViewClient
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
        switch (this.mode) {
            case 0:
                super.onPageStarted(view, url, bitmap);
                return;
            default:
                super.onPageStarted(view, url, bitmap);
                return;
        }
    }

    /**
     * The failing URL is stored and the flag is raised before anything else, so the next
     * onPageFinished shows the error panel.
     */
    @Override // org.apache.cordova.engine.SystemWebViewClient, android.webkit.WebViewClient
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(description, "description");
                Intrinsics.checkNotNullParameter(failingUrl, "failingUrl");
                JISWebLoginActivity jISWebLoginActivity = (JISWebLoginActivity) this.activity;
                jISWebLoginActivity.failingUrl = failingUrl;
                jISWebLoginActivity.errorShown = true;
                // The fallback is the preference "errorUrl". It is loaded only if it exists,
                // differs from the URL that just failed and the app view is present. Example: the
                // stored URL is E and page P fails, so E is loaded; if E then fails, failingUrl
                // equals E and the panel is shown instead of reloading E again.
                String string = JISWebLoginActivity.getPreferences(jISWebLoginActivity).getString("errorUrl", null);
                if (string == null || Intrinsics.areEqual(failingUrl, string) || JISWebLoginActivity.getAppView(jISWebLoginActivity) == null) {
                    // Both outcomes are posted with runOnUiThread. The last ErrorDisplayRunnable
                    // argument is the current mode.
                    jISWebLoginActivity.runOnUiThread(new ErrorDisplayRunnable(jISWebLoginActivity, description, failingUrl, errorCode, 0));
                    return;
                } else {
                    jISWebLoginActivity.runOnUiThread(new WebLoginRunnable(jISWebLoginActivity, string, 1));
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(description, "description");
                Intrinsics.checkNotNullParameter(failingUrl, "failingUrl");
                JSSDKWebViewActivity jSSDKWebViewActivity = (JSSDKWebViewActivity) this.activity;
                jSSDKWebViewActivity.failingUrl = failingUrl;
                // The flow is the same as in mode 0, with goBackEnabled as the flag that
                // onPageFinished reads.
                jSSDKWebViewActivity.goBackEnabled = true;
                String string2 = JSSDKWebViewActivity.getPreferences(jSSDKWebViewActivity).getString("errorUrl", null);
                if (string2 == null || Intrinsics.areEqual(failingUrl, string2) || JSSDKWebViewActivity.getAppView(jSSDKWebViewActivity) == null) {
                    jSSDKWebViewActivity.runOnUiThread(new ErrorDisplayRunnable(jSSDKWebViewActivity, description, failingUrl, errorCode, 1));
                    return;
                } else {
                    jSSDKWebViewActivity.runOnUiThread(new WebPageRunnable(jSSDKWebViewActivity, string2, 1));
                    return;
                }
        }
    }

    @Override // org.apache.cordova.engine.SystemWebViewClient, android.webkit.WebViewClient
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // In both modes a supplied handler cancels the request and the base implementation is
        // never called; a null handler leaves the callback doing nothing.
        switch (this.mode) {
            case 0:
                if (handler != null) {
                    handler.cancel();
                    return;
                }
                return;
            default:
                if (handler != null) {
                    handler.cancel();
                    return;
                }
                return;
        }
    }

    @Override // org.apache.cordova.engine.SystemWebViewClient, android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean handled;
        // Mode 0 and a null URL go straight to the base class. Returning true stops the WebView
        // from loading the URL itself. Every branch below does that except the http(s) and
        // generic-scheme paths, which return the base result.
        switch (this.mode) {
            case 1:
                if (url != null) {
                    JSSDKWebViewActivity jSSDKWebViewActivity = (JSSDKWebViewActivity) this.activity;
                    // This is a case-sensitive suffix test, so "a.docx" opens the confirmation
                    // dialog, while "A.DOCX" or "a.docx?x=1" falls through to the later checks.
                    // Confirm hands the URL to PermissionDialogClickListener; the other button
                    // only dismisses.
                    if (StringsKt.endsWith(url, ".xls", false) || StringsKt.endsWith(url, ".doc", false) || StringsKt.endsWith(url, ".ppt", false) || StringsKt.endsWith(url, ".xlsx", false) || StringsKt.endsWith(url, ".docx", false) || StringsKt.endsWith(url, ".pptx", false) || StringsKt.endsWith(url, ".rar", false) || StringsKt.endsWith(url, ".zip", false)) {
                        Intrinsics.checkNotNull(view);
                        AlertDialog.Builder dataHelper = new AlertDialog.Builder(view.getContext());
                        dataHelper.setMessage("是否下载此附件？");
                        dataHelper.setPositiveButton("确定", new PermissionDialogClickListener(jSSDKWebViewActivity, url));
                        dataHelper.setNegativeButton("取消", new DismissClickListener());
                        dataHelper.show();
                    } else if (StringsKt.endsWith(url, "/back", false)) {
                        jSSDKWebViewActivity.finish();
                    } else if (StringsKt.startsWith(url, "http://", false) || StringsKt.startsWith(url, "https://", false)) {
                        return super.shouldOverrideUrlLoading(view, url);
                    } else {
                        // A URL containing this text anywhere is parsed as an intent URI (flag 1
                        // is Intent.URI_INTENT_SCHEME). Adding BROWSABLE and clearing the
                        // component and selector means the intent resolves only through its
                        // action, data and categories. A parse failure or a missing handler is
                        // printed, and true is still returned.
                        if (StringsKt.contains(url, "alipays:", false)) {
                            try {
                                Intent parseUri = Intent.parseUri(url, 1);
                                parseUri.addCategory("android.intent.category.BROWSABLE");
                                parseUri.setComponent(null);
                                parseUri.setSelector(null);
                                jSSDKWebViewActivity.startActivity(parseUri);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (!StringsKt.startsWith(url, "baidumap", false) || AppUtils.isAppEnabled("com.baidu.BaiduMap")) {
                            if (!StringsKt.startsWith(url, "androidamap", false) || AppUtils.isAppEnabled("com.autonavi.minimap")) {
                                if (!StringsKt.startsWith(url, "qqmap", false) || AppUtils.isAppEnabled("com.tencent.map")) {
                                    try {
                                        // Any other scheme, for example "tel:123", is opened as a
                                        // browsable VIEW intent, and the method then returns the
                                        // base class's result instead of true.
                                        Uri parse = Uri.parse(url);
                                        Intent viewIntent = new Intent("android.intent.action.VIEW", parse);
                                        viewIntent.addCategory("android.intent.category.BROWSABLE");
                                        viewIntent.setComponent(null);
                                        viewIntent.setSelector(null);
                                        jSSDKWebViewActivity.startActivity(viewIntent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return super.shouldOverrideUrlLoading(view, url);
                                } else {
                                    Intrinsics.checkNotNull(view);
                                    AlertDialog.Builder dataHelper2 = new AlertDialog.Builder(view.getContext());
                                    dataHelper2.setTitle("未检测到腾讯地图客户端，请安装后重试。");
                                    dataHelper2.setPositiveButton("确定", null);
                                    dataHelper2.show();
                                }
                            } else {
                                Intrinsics.checkNotNull(view);
                                AlertDialog.Builder dataHelper3 = new AlertDialog.Builder(view.getContext());
                                dataHelper3.setTitle("未检测到高德地图客户端，请安装后重试。");
                                dataHelper3.setPositiveButton("确定", null);
                                dataHelper3.show();
                            }
                        } else {
                            Intrinsics.checkNotNull(view);
                            AlertDialog.Builder dataHelper4 = new AlertDialog.Builder(view.getContext());
                            dataHelper4.setTitle("未检测到百度地图客户端，请安装后重试。");
                            dataHelper4.setPositiveButton("确定", null);
                            dataHelper4.show();
                        }
                    }
                    handled = true;
                } else {
                    handled = super.shouldOverrideUrlLoading(view, url);
                }
                return handled;
            default:
                return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Mode 1 turns on URL interception and lets the activity's own title take precedence in
     * onPageFinished.
     */
    public JsWebViewClient(JSSDKWebViewActivity jSSDKWebViewActivity, SystemWebViewEngine systemWebViewEngine) {
        super(systemWebViewEngine);
        this.mode = 1;
        this.activity = jSSDKWebViewActivity;
    }
}
