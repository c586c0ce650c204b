/*
 * Binds the channel_tab_layout view, a LinearLayout root holding a tab icon and a tab label found
 * by id. inflate builds the tree, and bind checks both children before building the object.
 */
package com.eldero.jmportal.business.channel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.eldero.jmportal.business.channel.R;

import androidx.viewbinding.ViewBinding;

public final class ChannelTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tabIv;

  @NonNull
  public final TextView tabTv;

  private ChannelTabLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabIv,
      @NonNull TextView tabTv) {
    this.rootView = rootView;
    this.tabIv = tabIv;
    this.tabTv = tabTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only provides layout params here. Attaching is done by addView
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.channel_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelTabLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // tab_iv is checked before tab_tv, so if both are absent the error names tab_iv.
    missingId: {
      id = R.id.tab_iv;
      ImageView tabIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tabIv == null) {
        break missingId;
      }

      id = R.id.tab_tv;
      TextView tabTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ChannelTabLayoutBinding((LinearLayout) rootView, tabIv, tabTv);
    }
    // id still holds the lookup that failed, and its resource name is put in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
