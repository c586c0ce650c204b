/*
 * Wraps the jis_activity_react_login layout, whose root FrameLayout doubles as the page container:
 * either inflate overload builds the view tree and passes it to bind, which stores that one view
 * in both fields.
 */
package com.eldero.jmportal.business.jisuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldero.jmportal.business.jisuser.R;

import androidx.viewbinding.ViewBinding;

public final class JisActivityReactLoginBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout flContainerPage;

    private JisActivityReactLoginBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.flContainerPage = frameLayout2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static JisActivityReactLoginBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static JisActivityReactLoginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToParent false still lets the root take layout params from
        // viewGroup without being added to it; the manual addView then attaches it, which requires
        // a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.jis_activity_react_login, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static JisActivityReactLoginBinding bind(@NonNull View view) {
        if (view != null) {
            // Throws ClassCastException if the layout's root is not a FrameLayout.
            FrameLayout frameLayout = (FrameLayout) view;
            // No child lookup happens here: the root itself is used as flContainerPage too.
            return new JisActivityReactLoginBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }
}
