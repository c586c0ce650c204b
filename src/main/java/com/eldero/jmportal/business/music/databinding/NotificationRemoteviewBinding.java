/*
 * Holds typed references to the nine child views of the notification_remoteview layout, whose root
 * is a LinearLayout. inflate builds the view tree from the layout and hands it to bind, which
 * finds each child by id; bind also serves a tree inflated elsewhere. Instances come only from
 * bind through the private constructor, so every field is set once and is checked for null before
 * construction.
 */
package com.eldero.jmportal.business.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.eldero.jmportal.business.music.R;

public final class NotificationRemoteviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audioCloseBtn;

  @NonNull
  public final ImageView bgmmMusicImageView;

  @NonNull
  public final ImageView lastImageView;

  @NonNull
  public final LinearLayout lastMusicLl;

  @NonNull
  public final TextView musicTitleTextView;

  @NonNull
  public final ImageView nextImageView;

  @NonNull
  public final LinearLayout nextMusicLl;

  @NonNull
  public final ImageView stopImageView;

  @NonNull
  public final LinearLayout stopLl;

  /**
   * Stores each view as given; bind has already confirmed that all nine exist.
   */
  private NotificationRemoteviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView audioCloseBtn, @NonNull ImageView bgmmMusicImageView,
      @NonNull ImageView lastImageView, @NonNull LinearLayout lastMusicLl,
      @NonNull TextView musicTitleTextView, @NonNull ImageView nextImageView,
      @NonNull LinearLayout nextMusicLl, @NonNull ImageView stopImageView,
      @NonNull LinearLayout stopLl) {
    this.rootView = rootView;
    this.audioCloseBtn = audioCloseBtn;
    this.bgmmMusicImageView = bgmmMusicImageView;
    this.lastImageView = lastImageView;
    this.lastMusicLl = lastMusicLl;
    this.musicTitleTextView = musicTitleTextView;
    this.nextImageView = nextImageView;
    this.nextMusicLl = nextMusicLl;
    this.stopImageView = stopImageView;
    this.stopLl = stopLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationRemoteviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationRemoteviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and then adds the root by hand, so bind receives the
    // layout root itself; passing parent still lets the inflater build layout params for it. A
    // null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.notification_remoteview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationRemoteviewBinding bind(@NonNull View rootView) {
    // Holds the resource id of the view currently being looked up, so after a break it identifies
    // the first missing one.
    int id;
    // Each lookup leaves this labeled block on a null result, and the block returns only when all
    // nine views are found. For example, if the root lacks R.id.lastImageView, the first two
    // lookups succeed, id is left as R.id.lastImageView and the code after the block reports that
    // name.
    missingId: {
      id = R.id.audio_close_btn;
      ImageView audioCloseBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (audioCloseBtn == null) {
        break missingId;
      }

      id = R.id.bgmmMusicImageView;
      ImageView bgmmMusicImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgmmMusicImageView == null) {
        break missingId;
      }

      id = R.id.lastImageView;
      ImageView lastImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lastImageView == null) {
        break missingId;
      }

      id = R.id.lastMusic_ll;
      LinearLayout lastMusicLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lastMusicLl == null) {
        break missingId;
      }

      id = R.id.musicTitleTextView;
      TextView musicTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (musicTitleTextView == null) {
        break missingId;
      }

      id = R.id.nextImageView;
      ImageView nextImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nextImageView == null) {
        break missingId;
      }

      id = R.id.nextMusic_ll;
      LinearLayout nextMusicLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nextMusicLl == null) {
        break missingId;
      }

      id = R.id.stopImageView;
      ImageView stopImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stopImageView == null) {
        break missingId;
      }

      id = R.id.stop_ll;
      LinearLayout stopLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stopLl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new NotificationRemoteviewBinding((LinearLayout) rootView, audioCloseBtn,
          bgmmMusicImageView, lastImageView, lastMusicLl, musicTitleTextView, nextImageView,
          nextMusicLl, stopImageView, stopLl);
    }
    // Reached only through a break; getResourceName turns the saved id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
