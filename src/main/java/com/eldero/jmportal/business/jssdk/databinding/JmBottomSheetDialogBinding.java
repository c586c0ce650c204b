/*
 * Binds the jm_bottom_sheet_dialog layout into final fields: a LinearLayout root holding a cancel
 * JmRoundButton, a divider view, a RecyclerView list and a JmRoundTextView title. The inflate
 * overloads inflate the layout and pass it to bind. bind looks up each child by id and either
 * builds the binding or throws, naming the first id it could not find.
 */
package com.eldero.jmportal.business.jssdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.eldero.jmportal.business.jssdk.R;
import com.eldero.jmportal.business.jssdk.widget.round.JmRoundButton;
import com.eldero.jmportal.business.jssdk.widget.round.JmRoundTextView;

import androidx.viewbinding.ViewBinding;

public final class JmBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JmRoundButton dialogCancelBtn;

  @NonNull
  public final View dialogLineView;

  @NonNull
  public final RecyclerView dialogListRv;

  @NonNull
  public final JmRoundTextView dialogTilteTv;

  private JmBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull JmRoundButton dialogCancelBtn, @NonNull View dialogLineView,
      @NonNull RecyclerView dialogListRv, @NonNull JmRoundTextView dialogTilteTv) {
    this.rootView = rootView;
    this.dialogCancelBtn = dialogCancelBtn;
    this.dialogLineView = dialogLineView;
    this.dialogListRv = dialogListRv;
    this.dialogTilteTv = dialogTilteTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JmBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JmBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params that suit it. Attaching happens in the
    // next step, and if attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.jm_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JmBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id holding
    // the first missing view. The checks run in field order, so if both the list and the title
    // were absent, only dialog_list_rv is reported. A view found with the wrong class throws
    // ClassCastException instead.
    missingId: {
      id = R.id.dialog_cancel_btn;
      JmRoundButton dialogCancelBtn = (JmRoundButton) ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_line_view;
      View dialogLineView = ViewBindings.findChildViewById(rootView, id);
      if (dialogLineView == null) {
        break missingId;
      }

      id = R.id.dialog_list_rv;
      RecyclerView dialogListRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (dialogListRv == null) {
        break missingId;
      }

      id = R.id.dialog_tilte_tv;
      JmRoundTextView dialogTilteTv = (JmRoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTilteTv == null) {
        break missingId;
      }

      return new JmBottomSheetDialogBinding((LinearLayout) rootView, dialogCancelBtn, dialogLineView,
          dialogListRv, dialogTilteTv);
    }
    // getResourceName turns the int id into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
