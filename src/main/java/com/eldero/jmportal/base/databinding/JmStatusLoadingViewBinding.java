/*
 * Binds the jm_status_loading_view resource, a RelativeLayout root with one ImageView,
 * status_loading_iv. Both inflate overloads end in bind. bind either returns an instance with that
 * image view set or throws a NullPointerException naming the missing ID.
 */
package com.eldero.jmportal.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.eldero.jmportal.base.R;

public final class JmStatusLoadingViewBinding implements ViewBinding {
    private final RelativeLayout rootView;
    
    @NonNull
    public final ImageView statusLoadingIv;
    
    private JmStatusLoadingViewBinding(final RelativeLayout rootView,
                                       final ImageView statusLoadingIv) {
        this.rootView = rootView;
        this.statusLoadingIv = statusLoadingIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JmStatusLoadingViewBinding inflate(@NonNull final LayoutInflater inflater) {
        // Shortcut for the three-argument overload with no parent and no attachment.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static JmStatusLoadingViewBinding inflate(@NonNull final LayoutInflater inflater,
                                                     @Nullable final ViewGroup parent,
                                                     final boolean attachToParent) {
        // false here keeps inflate returning the new view instead of parent. addView then attaches
        // it only when attachToParent is true, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.jm_status_loading_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JmStatusLoadingViewBinding bind(@NonNull final View rootView) {
        int id;
        missingId: {
            id = R.id.status_loading_iv;
            final ImageView statusLoadingIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            // A null result from ViewBindings.findChildViewById leaves id as status_loading_iv, which
            // the exception below reports by resource name.
            if (statusLoadingIv == null) {
                break missingId;
            }
            // Reached only when the image view was found. The root cast throws ClassCastException
            // if the layout root is not a RelativeLayout.
            return new JmStatusLoadingViewBinding((RelativeLayout) rootView,
                    statusLoadingIv);
        }
        // getResourceName turns the numeric id into the full resource name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
