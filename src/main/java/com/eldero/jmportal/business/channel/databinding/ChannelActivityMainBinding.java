/*
 * Binds the channel_activity_main layout. inflate builds the view tree from that layout, and bind
 * walks its ids in a fixed order below the ConstraintLayout root, casting each found view to its
 * field type. The first absent id stops the walk and its resource name goes into the thrown
 * NullPointerException. If all ids are present, one instance holds the root and every child
 * reference.
 */
package com.eldero.jmportal.business.channel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.eldero.jmportal.base.widget.GsStatusView;
import com.eldero.jmportal.business.channel.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the eight views of channel_activity_main looked up by id. bind fails if any of them is
 * absent.
 */
public final class ChannelActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomCl;

  @NonNull
  public final FrameLayout flContainerMain;

  @NonNull
  public final ImageView kpqIv;

  /**
   * Typed as the app's GsStatusView widget, so the view under status_view must be of that class.
   */
  @NonNull
  public final GsStatusView statusView;

  @NonNull
  public final TabLayout tlChannel;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvArea;

  /**
   * Plain View type, so whatever widget sits under vFlHeight is accepted without a cast.
   */
  @NonNull
  public final View vFlHeight;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ChannelActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomCl, @NonNull FrameLayout flContainerMain,
      @NonNull ImageView kpqIv, @NonNull GsStatusView statusView, @NonNull TabLayout tlChannel,
      @NonNull TextView tvTest, @NonNull TextView tvArea, @NonNull View vFlHeight) {
    this.rootView = rootView;
    this.bottomCl = bottomCl;
    this.flContainerMain = flContainerMain;
    this.kpqIv = kpqIv;
    this.statusView = statusView;
    this.tlChannel = tlChannel;
    this.tvTest = tvTest;
    this.tvArea = tvArea;
    this.vFlHeight = vFlHeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout params. Attaching is done
    // by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.channel_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of lookups decides which id is reported when several are missing: bottom_cl first,
    // vFlHeight last.
    missingId: {
      id = R.id.bottom_cl;
      ConstraintLayout bottomCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomCl == null) {
        break missingId;
      }

      id = R.id.fl_container_main;
      FrameLayout flContainerMain = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContainerMain == null) {
        break missingId;
      }

      id = R.id.kpq_iv;
      ImageView kpqIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (kpqIv == null) {
        break missingId;
      }

      id = R.id.status_view;
      // A view found under this id but of another class throws ClassCastException rather than the
      // missing-view error.
      GsStatusView statusView = (GsStatusView) ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tl_channel;
      TabLayout tlChannel = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlChannel == null) {
        break missingId;
      }

      id = R.id.tvTest;
      TextView tvTest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.vFlHeight;
      View vFlHeight = ViewBindings.findChildViewById(rootView, id);
      if (vFlHeight == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ChannelActivityMainBinding((ConstraintLayout) rootView, bottomCl,
          flContainerMain, kpqIv, statusView, tlChannel, tvTest, tvArea, vFlHeight);
    }
    // getResourceName turns the last id tried into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
