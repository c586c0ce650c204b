/*
 * Gives typed access to the four views of the launch_activity layout. inflate creates the layout
 * and then calls bind. bind looks up each required child by id in a fixed order and builds the
 * binding only when all four are found. Otherwise it throws a NullPointerException that names the
 * first missing id. getRoot returns the ConstraintLayout that bind received.
 */
package com.eldero.jmportal.business.launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.eldero.jmportal.business.launch.R;
import com.eldero.jmportal.business.launch.widget.RoundProgressBar;

import androidx.viewbinding.ViewBinding;

public final class LaunchActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final ImageView splashBgIv;
    
    @NonNull
    public final ImageView splashDownloadIv;
    
    @NonNull
    public final RelativeLayout splashJumpRl;
    
    @NonNull
    public final RoundProgressBar splashRoundPb;
    
    private LaunchActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView splashBgIv, @NonNull ImageView splashDownloadIv,
            @NonNull RelativeLayout splashJumpRl, @NonNull RoundProgressBar splashRoundPb) {
        this.rootView = rootView;
        this.splashBgIv = splashBgIv;
        this.splashDownloadIv = splashDownloadIv;
        this.splashJumpRl = splashJumpRl;
        this.splashRoundPb = splashRoundPb;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static LaunchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static LaunchActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated without attaching it, and the root is added by hand below.
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        View root = inflater.inflate(R.layout.launch_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static LaunchActivityBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when one fails it still holds the id that was
        // not found. That lets the error message name the exact view.
        int id = R.id.splash_bg_iv;
        ImageView splashBgIv = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (splashBgIv != null) {
            id = R.id.splash_download_iv;
            ImageView splashDownloadIv = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (splashDownloadIv != null) {
                id = R.id.splash_jump_rl;
                RelativeLayout splashJumpRl = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                if (splashJumpRl != null) {
                    id = R.id.splash_round_pb;
                    RoundProgressBar splashRoundPb = (RoundProgressBar)ViewBindings.findChildViewById(rootView, id);
                    if (splashRoundPb != null) {
                        // The cast requires the view passed to bind to be a ConstraintLayout, as
                        // the launch_activity root is.
                        return new LaunchActivityBinding((ConstraintLayout)rootView, splashBgIv, splashDownloadIv, splashJumpRl, splashRoundPb);
                    }
                }
            }
        }
        // The message uses the full resource name of the missing id, which getResourceName
        // resolves through the view's Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
