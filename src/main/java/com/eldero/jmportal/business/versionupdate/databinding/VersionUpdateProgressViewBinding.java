/*
 * Binds the two views of the update progress layout, a progress bar and its text, behind non-null
 * fields. inflate creates the layout detached, adds it to the parent only when asked, then calls
 * bind. bind looks up progress_bar first and tv_update_progress second, and throws on the first
 * one missing.
 */
package com.eldero.jmportal.business.versionupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.eldero.jmportal.business.versionupdate.R;

import androidx.viewbinding.ViewBinding;

public final class VersionUpdateProgressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvUpdateProgress;

  private VersionUpdateProgressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvUpdateProgress) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvUpdateProgress = tvUpdateProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionUpdateProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionUpdateProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the layout root that bind expects rather
    // than the parent.
    View root = inflater.inflate(R.layout.version_update_progress_view, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionUpdateProgressViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each break leaves id naming the view that was not found, so the code after the block can
    // report it.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_update_progress;
      TextView tvUpdateProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateProgress == null) {
        break missingId;
      }

      // Casts the root, so this layout's root must be a ConstraintLayout.
      return new VersionUpdateProgressViewBinding((ConstraintLayout) rootView, progressBar,
          tvUpdateProgress);
    }
    // getResourceName turns the numeric id into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
