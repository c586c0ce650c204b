/*
 * Gives typed, non-null references to the ten views of the version update dialog layout, so
 * callers avoid looking up each id themselves. Both inflate overloads build the layout and pass
 * its root to bind. bind resolves the required child ids in a fixed order, and the first id that
 * is missing aborts with an exception naming it. The only state the binding keeps is these view
 * references and the root that getRoot returns.
 */
package com.eldero.jmportal.business.versionupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.eldero.jmportal.business.versionupdate.R;

import androidx.viewbinding.ViewBinding;

public final class VersionUpdateDialogBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, cast to ConstraintLayout; callers add it to a
   * window or dialog through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUpdateNegative;

  @NonNull
  public final Button btnUpdatePositive;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llPositive;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvUpdateMessage;

  @NonNull
  public final TextView tvUpdateProgress;

  @NonNull
  public final TextView tvUpdateSize;

  @NonNull
  public final TextView tvUpdateTitle;

  /**
   * Only bind calls this, and only after every lookup succeeded, so none of the public fields can
   * hold null.
   */
  private VersionUpdateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnUpdateNegative, @NonNull Button btnUpdatePositive,
      @NonNull ConstraintLayout clProgress, @NonNull ImageView ivTop,
      @NonNull LinearLayout llPositive, @NonNull ProgressBar progressBar,
      @NonNull TextView tvUpdateMessage, @NonNull TextView tvUpdateProgress,
      @NonNull TextView tvUpdateSize, @NonNull TextView tvUpdateTitle) {
    this.rootView = rootView;
    this.btnUpdateNegative = btnUpdateNegative;
    this.btnUpdatePositive = btnUpdatePositive;
    this.clProgress = clProgress;
    this.ivTop = ivTop;
    this.llPositive = llPositive;
    this.progressBar = progressBar;
    this.tvUpdateMessage = tvUpdateMessage;
    this.tvUpdateProgress = tvUpdateProgress;
    this.tvUpdateSize = tvUpdateSize;
    this.tvUpdateTitle = tvUpdateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot resolve the root element's layout parameters against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view separately, because attaching here would
    // make inflate return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.version_update_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite the annotation, or this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionUpdateDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the view that was not found,
    // which skips the constructor below.
    missingId: {
      id = R.id.btn_update_negative;
      TextView btnUpdateNegative = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNegative == null) {
        break missingId;
      }

      id = R.id.btn_update_positive;
      Button btnUpdatePositive = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePositive == null) {
        break missingId;
      }

      id = R.id.cl_progress;
      ConstraintLayout clProgress = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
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

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_update_message;
      TextView tvUpdateMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateMessage == null) {
        break missingId;
      }

      id = R.id.tv_update_progress;
      TextView tvUpdateProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateProgress == null) {
        break missingId;
      }

      id = R.id.tv_update_size;
      TextView tvUpdateSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateSize == null) {
        break missingId;
      }

      id = R.id.tv_update_title;
      TextView tvUpdateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new VersionUpdateDialogBinding((ConstraintLayout) rootView, btnUpdateNegative,
          btnUpdatePositive, clProgress, ivTop, llPositive, progressBar, tvUpdateMessage,
          tvUpdateProgress, tvUpdateSize, tvUpdateTitle);
    }
    // Example: if iv_top is absent, id is still R.id.iv_top, and the message carries that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
