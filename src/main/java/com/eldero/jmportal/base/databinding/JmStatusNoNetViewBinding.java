/*
 * Binds the jm_status_no_net_view resource: a LinearLayout root with three texts,
 * status_no_net_tv, status_refresh_tv and status_set_net_tv. inflate builds the tree and hands it
 * to bind, which looks the three up in that order and builds the object only when all are present.
 * The first missing one ends the search and its resource name goes into a NullPointerException, so
 * a returned instance never holds a null field.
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

public final class JmStatusNoNetViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    
    @NonNull
    public final TextView statusNoNetTv;
    
    /**
     * Shares its ID name with the refresh text in JmStatusErrorViewBinding, but it is looked up
     * under this binding's own root, so it refers to this layout's view.
     */
    @NonNull
    public final TextView statusRefreshTv;
    
    @NonNull
    public final TextView statusSetNetTv;
    
    /**
     * Private; only bind calls it, after all three lookups succeed.
     */
    private JmStatusNoNetViewBinding(final LinearLayout rootView,
                                     final TextView statusNoNetTv,
                                     final TextView statusRefreshTv,
                                     final TextView statusSetNetTv) {
        this.rootView = rootView;
        this.statusNoNetTv = statusNoNetTv;
        this.statusRefreshTv = statusRefreshTv;
        this.statusSetNetTv = statusSetNetTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JmStatusNoNetViewBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static JmStatusNoNetViewBinding inflate(@NonNull final LayoutInflater inflater,
                                                   @Nullable final ViewGroup parent,
                                                   final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.jm_status_no_net_view, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JmStatusNoNetViewBinding bind(@NonNull final View rootView) {
        int id;
        missingId: {
            id = R.id.status_no_net_tv;
            final TextView statusNoNetTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusNoNetTv == null) {
                break missingId;
            }
            id = R.id.status_refresh_tv;
            final TextView statusRefreshTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusRefreshTv == null) {
                break missingId;
            }
            id = R.id.status_set_net_tv;
            final TextView statusSetNetTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusSetNetTv == null) {
                break missingId;
            }
            return new JmStatusNoNetViewBinding((LinearLayout) rootView, statusNoNetTv,
                    statusRefreshTv, statusSetNetTv);
        }
        // Example: with status_no_net_tv present but status_refresh_tv absent, id is
        // R.id.status_refresh_tv here and status_set_net_tv is never looked up.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
