/*
 * Binds jm_dialog into seven public final fields: a JmRoundLinearLayout root holding a title and a
 * message TextView, a JmEditText, negative and positive Buttons, and two divider views. Both
 * inflate overloads inflate the layout and then call bind, which resolves every child by id in
 * turn. The constructor is private and only bind calls it, so a binding exists only when all seven
 * views were found. Otherwise bind throws with the name of the first missing one.
 */
package com.eldero.jmportal.business.jssdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.eldero.jmportal.business.jssdk.R;
import com.eldero.jmportal.business.jssdk.widget.JmEditText;
import com.eldero.jmportal.business.jssdk.widget.round.JmRoundLinearLayout;

import androidx.viewbinding.ViewBinding;

public final class JmDialogBinding implements ViewBinding {
  @NonNull
  private final JmRoundLinearLayout rootView;

  @NonNull
  public final JmEditText dialogEt;

  @NonNull
  public final View dialogHorizontalDivierView;

  @NonNull
  public final TextView dialogMsgTv;

  @NonNull
  public final Button dialogNegativeBtn;

  @NonNull
  public final Button dialogPositiveBtn;

  @NonNull
  public final TextView dialogTilteTv;

  @NonNull
  public final View dialogVerticalDivierView;

  private JmDialogBinding(@NonNull JmRoundLinearLayout rootView, @NonNull JmEditText dialogEt,
      @NonNull View dialogHorizontalDivierView, @NonNull TextView dialogMsgTv,
      @NonNull Button dialogNegativeBtn, @NonNull Button dialogPositiveBtn,
      @NonNull TextView dialogTilteTv, @NonNull View dialogVerticalDivierView) {
    this.rootView = rootView;
    this.dialogEt = dialogEt;
    this.dialogHorizontalDivierView = dialogHorizontalDivierView;
    this.dialogMsgTv = dialogMsgTv;
    this.dialogNegativeBtn = dialogNegativeBtn;
    this.dialogPositiveBtn = dialogPositiveBtn;
    this.dialogTilteTv = dialogTilteTv;
    this.dialogVerticalDivierView = dialogVerticalDivierView;
  }

  @Override
  @NonNull
  public JmRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater for layout params only. attachToParent separately decides
    // whether the root is added to parent, and true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.jm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JmDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: edit text, horizontal divider, message, negative button, positive
    // button, title, vertical divider. id is set before each search, so a break leaves id on the
    // first view not found. For example, a layout lacking both buttons reports only
    // dialog_negative_btn.
    missingId: {
      id = R.id.dialog_et;
      JmEditText dialogEt = (JmEditText) ViewBindings.findChildViewById(rootView, id);
      if (dialogEt == null) {
        break missingId;
      }

      id = R.id.dialog_horizontal_divier_view;
      View dialogHorizontalDivierView = ViewBindings.findChildViewById(rootView, id);
      if (dialogHorizontalDivierView == null) {
        break missingId;
      }

      id = R.id.dialog_msg_tv;
      TextView dialogMsgTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogMsgTv == null) {
        break missingId;
      }

      id = R.id.dialog_negative_btn;
      Button dialogNegativeBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (dialogNegativeBtn == null) {
        break missingId;
      }

      id = R.id.dialog_positive_btn;
      Button dialogPositiveBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (dialogPositiveBtn == null) {
        break missingId;
      }

      id = R.id.dialog_tilte_tv;
      TextView dialogTilteTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTilteTv == null) {
        break missingId;
      }

      id = R.id.dialog_vertical_divier_view;
      View dialogVerticalDivierView = ViewBindings.findChildViewById(rootView, id);
      if (dialogVerticalDivierView == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups succeeded. The root cast throws
      // ClassCastException if the layout's root is not a JmRoundLinearLayout.
      return new JmDialogBinding((JmRoundLinearLayout) rootView, dialogEt,
          dialogHorizontalDivierView, dialogMsgTv, dialogNegativeBtn, dialogPositiveBtn,
          dialogTilteTv, dialogVerticalDivierView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
