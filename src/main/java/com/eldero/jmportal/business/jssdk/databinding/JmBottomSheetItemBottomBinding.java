/*
 * Binds jm_bottom_sheet_item_bottom, a layout that is a single JmRoundTextView, so rootView and
 * bottomSheetItemTv are the same object. Either inflate overload inflates it and passes the result
 * to bind, and bind also accepts a view inflated elsewhere.
 */
package com.eldero.jmportal.business.jssdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldero.jmportal.business.jssdk.R;
import com.eldero.jmportal.business.jssdk.widget.round.JmRoundTextView;

import androidx.viewbinding.ViewBinding;

public final class JmBottomSheetItemBottomBinding implements ViewBinding {
  @NonNull
  private final JmRoundTextView rootView;

  @NonNull
  public final JmRoundTextView bottomSheetItemTv;

  private JmBottomSheetItemBottomBinding(@NonNull JmRoundTextView rootView,
      @NonNull JmRoundTextView bottomSheetItemTv) {
    this.rootView = rootView;
    this.bottomSheetItemTv = bottomSheetItemTv;
  }

  @Override
  @NonNull
  public JmRoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static JmBottomSheetItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JmBottomSheetItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jm_bottom_sheet_item_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JmBottomSheetItemBottomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the text view is the root. A root that is not a
    // JmRoundTextView throws ClassCastException here, and a null root is rejected just above with
    // a NullPointerException naming rootView.
    JmRoundTextView bottomSheetItemTv = (JmRoundTextView) rootView;
    return new JmBottomSheetItemBottomBinding((JmRoundTextView) rootView, bottomSheetItemTv);
  }
}
