/*
 * Binds jm_bottom_sheet_item, a LinearLayout root with one JmRoundTextView child, so callers reach
 * the text view as bottomSheetItemTv without a lookup of their own. Both inflate overloads inflate
 * the layout and then run bind, which also works on a view inflated elsewhere.
 */
package com.eldero.jmportal.business.jssdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.eldero.jmportal.business.jssdk.R;
import com.eldero.jmportal.business.jssdk.widget.round.JmRoundTextView;

import androidx.viewbinding.ViewBinding;

public final class JmBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JmRoundTextView bottomSheetItemTv;

  private JmBottomSheetItemBinding(@NonNull LinearLayout rootView,
      @NonNull JmRoundTextView bottomSheetItemTv) {
    this.rootView = rootView;
    this.bottomSheetItemTv = bottomSheetItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JmBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JmBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent only resolves the root's layout params. The root is added to parent by hand
    // below, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.jm_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JmBottomSheetItemBinding bind(@NonNull View rootView) {
    int id;
    // If bottom_sheet_item_tv is not found below the root, the break skips construction and the
    // error names that id. A view found with another class fails its cast, and a root that is not
    // a LinearLayout fails at construction.
    missingId: {
      id = R.id.bottom_sheet_item_tv;
      JmRoundTextView bottomSheetItemTv = (JmRoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetItemTv == null) {
        break missingId;
      }

      return new JmBottomSheetItemBinding((LinearLayout) rootView, bottomSheetItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
