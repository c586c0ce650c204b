/*
 * Wraps the notify_activity layout, whose root is a ConstraintLayout with no child views bound.
 * inflate builds the tree and passes it to bind, which only checks the root and wraps it.
 */
package com.eldero.jmportal.business.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldero.jmportal.business.music.R;

public final class NotifyActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private NotifyActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand, so bind gets the layout root;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.notify_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyActivityBinding bind(@NonNull View rootView) {
    // A null root is the only case checked here; a root that is not a ConstraintLayout throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NotifyActivityBinding((ConstraintLayout) rootView);
  }
}
