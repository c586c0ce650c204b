/*
 * Binds the test_fragment resource, a ConstraintLayout root with a single TextView named tv.
 * inflate creates the tree and passes it to bind, which looks up tv under the root. bind either
 * returns an instance with tv set or throws a NullPointerException naming the missing ID.
 */
package com.eldero.jmportal.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.eldero.jmportal.base.R;

public final class TestFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    
    @NonNull
    public final TextView tv;
    
    private TestFragmentBinding(final ConstraintLayout rootView,
                                final TextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TestFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent and no attachment, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static TestFragmentBinding inflate(@NonNull final LayoutInflater inflater,
                                              @Nullable final ViewGroup parent,
                                              final boolean attachToParent) {
        // Inflating with false returns the new view rather than parent. addView below attaches it
        // only when asked, and then needs a non-null parent.
        final View root = inflater.inflate(R.layout.test_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestFragmentBinding bind(@NonNull final View rootView) {
        int id;
        missingId: {
            id = R.id.tv;
            final TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new TestFragmentBinding((ConstraintLayout) rootView, tv);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
