/*
 * Wraps the jssdk_webview_errorview layout, whose root is a RelativeLayout and which exposes no
 * child views. inflate creates the tree, and bind only checks and casts the root.
 */
package com.eldero.jmportal.business.jssdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.jmportal.business.jssdk.R;

public final class JssdkWebviewErrorviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private JssdkWebviewErrorviewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JssdkWebviewErrorviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JssdkWebviewErrorviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. When attachToParent is true it must be non-null.
    View root = inflater.inflate(R.layout.jssdk_webview_errorview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JssdkWebviewErrorviewBinding bind(@NonNull View rootView) {
    // A null view fails here with a message naming the argument, rather than later at the cast or
    // in getRoot callers.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a RelativeLayout.
    return new JssdkWebviewErrorviewBinding((RelativeLayout) rootView);
  }
}
