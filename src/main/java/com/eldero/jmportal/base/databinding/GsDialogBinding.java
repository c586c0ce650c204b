/*
 * Wraps the gs_dialog resource: a JmRoundLinearLayout root holding an edit field, title and
 * message texts, positive and negative buttons and two divider views, each exposed as a public
 * final field. Callers get an instance through inflate or bind. inflate creates the view tree and
 * hands it to bind, which resolves all seven children before calling the private constructor.
 * Because bind throws instead of returning a partial object, every field of a returned instance is
 * non-null and refers to a view found under getRoot().
 */
package com.eldero.jmportal.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.eldero.jmportal.base.R;
import com.eldero.jmportal.base.widget.JmEditText;
import com.eldero.jmportal.base.widget.round.JmRoundLinearLayout;

/**
 * <p>弹窗布局Databinding
 */
public final class GsDialogBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, which narrows the ViewBinding return type to
     * JmRoundLinearLayout.
     */
    private final JmRoundLinearLayout rootView;
    
    @NonNull
    public final JmEditText dialogEt;
    
    @NonNull
    public final View dialogHorizontalDivierView;
    
    @NonNull
    public final TextView dialogMsgTv;
    
    @NonNull
    public final Button dialogNegativeBtn;
    
    @NonNull
    public final Button dialogPositiveBtn;
    
    @NonNull
    public final TextView dialogTilteTv;
    
    @NonNull
    public final View dialogVerticalDivierView;
    
    /**
     * Private, so instances come only from bind, after all seven lookups have succeeded.
     */
    private GsDialogBinding(final JmRoundLinearLayout rootView,
                            final JmEditText dialogEt,
                            final View dialogHorizontalDivierView,
                            final TextView dialogMsgTv,
                            final Button dialogNegativeBtn,
                            final Button dialogPositiveBtn,
                            final TextView dialogTilteTv,
                            final View dialogVerticalDivierView) {
        this.rootView = rootView;
        this.dialogEt = dialogEt;
        this.dialogHorizontalDivierView = dialogHorizontalDivierView;
        this.dialogMsgTv = dialogMsgTv;
        this.dialogNegativeBtn = dialogNegativeBtn;
        this.dialogPositiveBtn = dialogPositiveBtn;
        this.dialogTilteTv = dialogTilteTv;
        this.dialogVerticalDivierView = dialogVerticalDivierView;
    }

    @Override
    @NonNull
    public JmRoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GsDialogBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passes a null parent and false, so the view gets no parent layout parameters and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static GsDialogBinding inflate(@NonNull final LayoutInflater inflater,
                                          @Nullable final ViewGroup parent,
                                          final boolean attachToParent) {
        // The third argument is always false, so inflate returns the new root rather than parent.
        // Attaching, if requested, happens through addView, which needs a non-null parent when
        // attachToParent is true.
        final View root = inflater.inflate(R.layout.gs_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GsDialogBinding bind(@NonNull final View rootView) {
        int id;
        // Views are checked in a fixed order. The first null result from
        // ViewBindings.findChildViewById breaks out with id still set to that view's ID, so only the
        // first missing view is reported even if several are absent.
        missingId: {
            id = R.id.dialog_et;
            final JmEditText dialogEt = (JmEditText) ViewBindings.findChildViewById(rootView, id);
            if (dialogEt == null) {
                break missingId;
            }
            id = R.id.dialog_horizontal_divier_view;
            final View dialogHorizontalDivierView = ViewBindings.findChildViewById(rootView, id);
            if (dialogHorizontalDivierView == null) {
                break missingId;
            }
            id = R.id.dialog_msg_tv;
            final TextView dialogMsgTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogMsgTv == null) {
                break missingId;
            }
            id = R.id.dialog_negative_btn;
            final Button dialogNegativeBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (dialogNegativeBtn == null) {
                break missingId;
            }
            id = R.id.dialog_positive_btn;
            final Button dialogPositiveBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (dialogPositiveBtn == null) {
                break missingId;
            }
            id = R.id.dialog_tilte_tv;
            final TextView dialogTilteTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogTilteTv == null) {
                break missingId;
            }
            id = R.id.dialog_vertical_divier_view;
            final View dialogVerticalDivierView = ViewBindings.findChildViewById(rootView, id);
            if (dialogVerticalDivierView == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if rootView is not a JmRoundLinearLayout.
            // The child casts likewise assume each ID belongs to a view of the declared type.
            return new GsDialogBinding((JmRoundLinearLayout) rootView, dialogEt,
                    dialogHorizontalDivierView, dialogMsgTv, dialogNegativeBtn,
                    dialogPositiveBtn, dialogTilteTv, dialogVerticalDivierView);
        }
        // Example: if dialog_et and dialog_horizontal_divier_view are found but dialog_msg_tv is
        // not, id is R.id.dialog_msg_tv here and the message ends with that resource's name.
        // getResourceName throws Resources.NotFoundException if id has no resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
