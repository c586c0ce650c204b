/*
 * Binds the views of the jssdk_webview layout to typed fields. inflate builds the view tree, then
 * bind looks up each required child by ID and hands them all to the private constructor. A binding
 * is produced only when all nine child views are found. The first missing one aborts with an
 * exception naming its resource ID. The root itself must be a LinearLayout, and getRoot returns
 * that same object.
 */
package com.eldero.jmportal.business.jssdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.eldero.jmportal.business.jssdk.R;

import org.apache.cordova.engine.SystemWebView;

public final class JssdkWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout errorRl;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ImageView topBackIv;

  @NonNull
  public final ImageView topCloseIv;

  @NonNull
  public final ImageView topRefreshIv;

  @NonNull
  public final LinearLayout topRl;

  @NonNull
  public final ImageView topShareIv;

  @NonNull
  public final SystemWebView webView;

  @NonNull
  public final TextView webviewTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private JssdkWebviewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout errorRl,
      @NonNull ProgressBar progressbar, @NonNull ImageView topBackIv,
      @NonNull ImageView topCloseIv, @NonNull ImageView topRefreshIv,
      @NonNull LinearLayout topRl, @NonNull ImageView topShareIv, @NonNull SystemWebView webView,
      @NonNull TextView webviewTitle) {
    this.rootView = rootView;
    this.errorRl = errorRl;
    this.progressbar = progressbar;
    this.topBackIv = topBackIv;
    this.topCloseIv = topCloseIv;
    this.topRefreshIv = topRefreshIv;
    this.topRl = topRl;
    this.topShareIv = topShareIv;
    this.webView = webView;
    this.webviewTitle = webviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JssdkWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JssdkWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, and attaching
    // is done separately below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.jssdk_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JssdkWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this labeled block
    // therefore leaves id pointing at the first view that was not found. For example, if error_rl
    // exists but progressbar does not, the exception names progressbar.
    missingId: {
      id = R.id.error_rl;
      RelativeLayout errorRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorRl == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.top_back_iv;
      ImageView topBackIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topBackIv == null) {
        break missingId;
      }

      id = R.id.top_close_iv;
      ImageView topCloseIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topCloseIv == null) {
        break missingId;
      }

      id = R.id.top_refresh_iv;
      ImageView topRefreshIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topRefreshIv == null) {
        break missingId;
      }

      id = R.id.top_rl;
      LinearLayout topRl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.top_share_iv;
      ImageView topShareIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topShareIv == null) {
        break missingId;
      }

      id = R.id.web_view;
      SystemWebView webView = (SystemWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webview_title;
      TextView webviewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (webviewTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // root view of the layout is not a LinearLayout.
      return new JssdkWebviewBinding((LinearLayout) rootView, errorRl, progressbar, topBackIv,
          topCloseIv, topRefreshIv, topRl, topShareIv, webView, webviewTitle);
    }
    // Converts the numeric ID of the missing view into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
