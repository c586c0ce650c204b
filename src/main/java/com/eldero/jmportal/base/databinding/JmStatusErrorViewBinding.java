/*
 * Binds the jm_status_error_view resource: a LinearLayout root with an error text and a refresh
 * text. inflate creates the tree and delegates to bind, which looks up status_error_tv and then
 * status_refresh_tv. The first one not found stops the lookup and is reported by resource name in
 * a NullPointerException, so a returned instance always has both text fields set.
 */
package com.eldero.jmportal.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.eldero.jmportal.base.R;

public final class JmStatusErrorViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    
    @NonNull
    public final TextView statusErrorTv;
    
    @NonNull
    public final TextView statusRefreshTv;
    
    private JmStatusErrorViewBinding(final LinearLayout rootView,
                                     final TextView statusErrorTv,
                                     final TextView statusRefreshTv) {
        this.rootView = rootView;
        this.statusErrorTv = statusErrorTv;
        this.statusRefreshTv = statusRefreshTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JmStatusErrorViewBinding inflate(@NonNull final LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout parameters from a container until it is added
        // to one.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static JmStatusErrorViewBinding inflate(@NonNull final LayoutInflater inflater,
                                                   @Nullable final ViewGroup parent,
                                                   final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.jm_status_error_view, parent, false);
        // parent must be non-null when attachToParent is true; otherwise addView is invoked on
        // null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JmStatusErrorViewBinding bind(@NonNull final View rootView) {
        int id;
        missingId: {
            id = R.id.status_error_tv;
            final TextView statusErrorTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusErrorTv == null) {
                break missingId;
            }
            id = R.id.status_refresh_tv;
            final TextView statusRefreshTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusRefreshTv == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout; another root type makes it
            // throw ClassCastException.
            return new JmStatusErrorViewBinding((LinearLayout) rootView,
                    statusErrorTv, statusRefreshTv);
        }
        // If both views are missing, id is still R.id.status_error_tv, since the block exits at
        // the first failed lookup.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
