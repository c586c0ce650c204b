/*
 * Binds the app_notice_dialog layout. inflate creates the view tree, and bind looks up the button,
 * the top image, the button row and the two notice texts by id. Each found view is kept in a final
 * field next to the ConstraintLayout root, and construction fails at the first id that is absent.
 */
package com.eldero.jmportal.business.channel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.eldero.jmportal.business.channel.R;

import androidx.viewbinding.ViewBinding;

public final class AppNoticeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llPositive;

  @NonNull
  public final TextView tvNoticeMessage;

  @NonNull
  public final TextView tvNoticeTitle;

  private AppNoticeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPositive,
      @NonNull ImageView ivTop, @NonNull LinearLayout llPositive,
      @NonNull TextView tvNoticeMessage, @NonNull TextView tvNoticeTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.ivTop = ivTop;
    this.llPositive = llPositive;
    this.tvNoticeMessage = tvNoticeMessage;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppNoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout params and the view is then
    // added by hand. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.app_notice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in field order, btn_positive before iv_top and so on. When several are
   * missing, the first one in that order is reported.
   */
  @NonNull
  public static AppNoticeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_positive;
      Button btnPositive = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_positive;
      LinearLayout llPositive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPositive == null) {
        break missingId;
      }

      id = R.id.tv_notice_message;
      TextView tvNoticeMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeMessage == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a bound view of another type throws
      // ClassCastException.
      return new AppNoticeDialogBinding((ConstraintLayout) rootView, btnPositive, ivTop, llPositive,
          tvNoticeMessage, tvNoticeTitle);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
