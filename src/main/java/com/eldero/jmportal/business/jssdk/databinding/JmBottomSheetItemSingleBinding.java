/*
 * Binds jm_bottom_sheet_item_single, a layout made of one JmRoundTextView and nothing else,
 * exposing that view both through getRoot and as bottomSheetItemTv. The inflate overloads create
 * the view and hand it to bind, and bind can also wrap an existing view.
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

public final class JmBottomSheetItemSingleBinding implements ViewBinding {
  @NonNull
  private final JmRoundTextView rootView;

  @NonNull
  public final JmRoundTextView bottomSheetItemTv;

  private JmBottomSheetItemSingleBinding(@NonNull JmRoundTextView rootView,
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
  public static JmBottomSheetItemSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JmBottomSheetItemSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent.
    // addView then attaches it only on request and, in that case, requires parent to be non-null.
    View root = inflater.inflate(R.layout.jm_bottom_sheet_item_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JmBottomSheetItemSingleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as the item text view rather than searched for, so a root of any other
    // class fails this cast with ClassCastException. A null root was already rejected above.
    JmRoundTextView bottomSheetItemTv = (JmRoundTextView) rootView;
    return new JmBottomSheetItemSingleBinding((JmRoundTextView) rootView, bottomSheetItemTv);
  }
}
