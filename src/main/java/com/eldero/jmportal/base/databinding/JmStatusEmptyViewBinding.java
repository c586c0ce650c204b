/*
 * Binds the jm_status_empty_view resource, whose root is a LinearLayout and which exposes no child
 * views. inflate produces the view tree and passes it to bind, which only checks and casts the
 * root.
 */
package com.eldero.jmportal.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.jmportal.base.R;

public final class JmStatusEmptyViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    
    private JmStatusEmptyViewBinding(final LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JmStatusEmptyViewBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static JmStatusEmptyViewBinding inflate(@NonNull final LayoutInflater inflater,
                                                   @Nullable final ViewGroup parent,
                                                   final boolean attachToParent) {
        // Inflates without attaching, so the new view is returned and parent only supplies layout
        // parameters.
        final View root = inflater.inflate(R.layout.jm_status_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JmStatusEmptyViewBinding bind(@NonNull final View rootView) {
        // @NonNull is not enforced at run time, so a null rootView is rejected here with a
        // NullPointerException naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        // Throws ClassCastException if the view is not a LinearLayout.
        return new JmStatusEmptyViewBinding((LinearLayout) rootView);
    }
}
