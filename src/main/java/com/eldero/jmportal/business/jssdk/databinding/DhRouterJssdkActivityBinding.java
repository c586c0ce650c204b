/*
 * Wraps the dh_router_jssdk_activity layout, whose root is a FrameLayout exposed both through
 * getRoot and as flContainerPage. Either inflate overload inflates the layout and ends in bind,
 * and bind can also wrap a view that was inflated elsewhere.
 */
package com.eldero.jmportal.business.jssdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldero.jmportal.business.jssdk.R;

import androidx.viewbinding.ViewBinding;

public final class DhRouterJssdkActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainerPage;

  private DhRouterJssdkActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainerPage) {
    this.rootView = rootView;
    this.flContainerPage = flContainerPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DhRouterJssdkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DhRouterJssdkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build the root's layout params. attachToParent then decides
    // whether the root is added to parent, and if it is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.dh_router_jssdk_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DhRouterJssdkActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flContainerPage is the root itself, so both fields hold one FrameLayout. A root of any other
    // type fails here with ClassCastException.
    FrameLayout flContainerPage = (FrameLayout) rootView;
    return new DhRouterJssdkActivityBinding((FrameLayout) rootView, flContainerPage);
  }
}
