/*
 * Binds the dh_router_activity layout, whose root FrameLayout is also exposed as flContainerPage.
 * Both inflate overloads inflate the layout and pass its root to bind, which wraps it.
 */
package com.eldero.jmportal.rtn.router.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldero.jmportal.rtn.router.R;

import androidx.viewbinding.ViewBinding;

public final class DhRouterActivityBinding implements ViewBinding {

  @NonNull
  public final FrameLayout flContainerPage;

  @NonNull
  private final FrameLayout rootView;

  private DhRouterActivityBinding(@NonNull FrameLayout rootView,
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
  public static DhRouterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DhRouterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and then added by hand, so root is the
    // inflated layout rather than the parent. If attachToParent is true and parent is null,
    // addView throws.
    View root = inflater.inflate(R.layout.dh_router_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DhRouterActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as the container, so a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout flContainerPage = (FrameLayout) rootView;

    return new DhRouterActivityBinding((FrameLayout) rootView, flContainerPage);
  }
}
