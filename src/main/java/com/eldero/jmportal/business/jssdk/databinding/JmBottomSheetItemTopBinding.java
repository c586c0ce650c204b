/*
 * Binds jm_bottom_sheet_item_top, whose LinearLayout root contains a JmRoundTextView with id
 * bottom_sheet_item_tv. Every instance comes from bind, called directly or through either inflate
 * overload. Because the constructor is private, every binding holds both views non-null.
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

public final class JmBottomSheetItemTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JmRoundTextView bottomSheetItemTv;

  private JmBottomSheetItemTopBinding(@NonNull LinearLayout rootView,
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
  public static JmBottomSheetItemTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JmBottomSheetItemTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the caller must attach the returned root. With true, the root is
    // added here, and a null parent makes addView throw.
    View root = inflater.inflate(R.layout.jm_bottom_sheet_item_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JmBottomSheetItemTopBinding bind(@NonNull View rootView) {
    int id;
    // The search for bottom_sheet_item_tv runs below the root. A miss breaks out to build an error
    // naming that id, a hit of the wrong class throws ClassCastException, and a root that is not a
    // LinearLayout fails the cast at construction.
    missingId: {
      id = R.id.bottom_sheet_item_tv;
      JmRoundTextView bottomSheetItemTv = (JmRoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetItemTv == null) {
        break missingId;
      }

      return new JmBottomSheetItemTopBinding((LinearLayout) rootView, bottomSheetItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
