/*
 * Inflates the base_tip_dialog_layout resource and holds typed references to its RelativeLayout
 * root and its contentWrap LinearLayout. Both inflate overloads pass the new view to bind. bind
 * looks up contentWrap and throws instead of building the object when it is absent, so an instance
 * always has both references set.
 */
package com.eldero.jmportal.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.eldero.jmportal.base.R;

public final class BaseTipDialogLayoutBinding implements ViewBinding {
    private final RelativeLayout rootView;
    
    @NonNull
    public final LinearLayout contentWrap;
    
    private BaseTipDialogLayoutBinding(final RelativeLayout rootView,
                                       final LinearLayout contentWrap) {
        this.rootView = rootView;
        this.contentWrap = contentWrap;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseTipDialogLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static BaseTipDialogLayoutBinding inflate(@NonNull final LayoutInflater inflater,
                                                     @Nullable final ViewGroup parent,
                                                     final boolean attachToParent) {
        // Passing false lets parent supply layout parameters while inflate still returns the new
        // view rather than parent. Attaching is done separately below, and then parent must be
        // non-null or addView throws NullPointerException.
        final View root = inflater.inflate(R.layout.base_tip_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseTipDialogLayoutBinding bind(@NonNull final View rootView) {
        int id;
        missingId: {
            id = R.id.contentWrap;
            final LinearLayout contentWrap = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentWrap == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a RelativeLayout.
            return new BaseTipDialogLayoutBinding((RelativeLayout) rootView,
                    contentWrap);
        }
        // id still holds R.id.contentWrap here, so the exception message carries that resource's
        // full name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
