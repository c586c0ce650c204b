/*
 * View binding for the agreement_auth_dialog layout, holding typed references to its agree
 * CheckBox, message, title and subtitle TextViews, negative and positive Buttons and a divider
 * View, under a LinearLayout root. The inflate overloads inflate the layout, attach it to a parent
 * when asked and hand the root to bind. bind resolves the seven children by id in a fixed order
 * and calls the private constructor only when all are present, otherwise it throws.
 */
package com.eldero.jmportal.business.agreement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.eldero.jmportal.business.agreement.R;

import androidx.viewbinding.ViewBinding;

public final class AgreementAuthDialogBinding implements ViewBinding {

    @NonNull
    public final CheckBox dialogAgreeCheck;

    @NonNull
    public final TextView dialogMsgTv;

    @NonNull
    public final Button dialogNegativeBtn;

    @NonNull
    public final Button dialogPositiveBtn;

    @NonNull
    public final TextView dialogSubtilteTv;

    @NonNull
    public final TextView dialogTilteTv;

    /**
     * Declared as plain View, so the divider is found without a cast and any view type with this
     * id is accepted.
     */
    @NonNull
    public final View dialogVerticalDivierView;

    /**
     * Returned by getRoot; bind casts the root to LinearLayout, so another root type causes
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    private AgreementAuthDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox dialogAgreeCheck, @NonNull TextView dialogMsgTv, @NonNull Button dialogNegativeBtn, @NonNull Button dialogPositiveBtn, @NonNull TextView dialogSubtilteTv, @NonNull TextView dialogTilteTv, @NonNull View dialogVerticalDivierView) {
        this.rootView = rootView;
        this.dialogAgreeCheck = dialogAgreeCheck;
        this.dialogMsgTv = dialogMsgTv;
        this.dialogNegativeBtn = dialogNegativeBtn;
        this.dialogPositiveBtn = dialogPositiveBtn;
        this.dialogSubtilteTv = dialogSubtilteTv;
        this.dialogTilteTv = dialogTilteTv;
        this.dialogVerticalDivierView = dialogVerticalDivierView;
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AgreementAuthDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with attach false means the view is returned unattached and
        // without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgreementAuthDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here so the call returns the inflated root; adding it to the
        // parent is a separate step, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.agreement_auth_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgreementAuthDialogBinding bind(@NonNull View rootView) {
        // Lookups run in this order and id always holds the last one attempted, so the exception
        // below reports the first child that is missing.
        int id = R.id.dialog_agree_check;
        CheckBox dialogAgreeCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
        if (dialogAgreeCheck != null) {
            id = R.id.dialog_msg_tv;
            TextView dialogMsgTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogMsgTv != null) {
                id = R.id.dialog_negative_btn;
                Button dialogNegativeBtn = (Button) ViewBindings.findChildViewById(rootView, id);
                if (dialogNegativeBtn != null) {
                    id = R.id.dialog_positive_btn;
                    Button dialogPositiveBtn = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (dialogPositiveBtn != null) {
                        id = R.id.dialog_subtilte_tv;
                        TextView dialogSubtilteTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (dialogSubtilteTv != null) {
                            id = R.id.dialog_tilte_tv;
                            TextView dialogTilteTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (dialogTilteTv != null) {
                                id = R.id.dialog_vertical_divier_view;
                                // No cast is needed for this lookup because the field type is
                                // View.
                                View dialogVerticalDivierView = ViewBindings.findChildViewById(rootView, id);
                                if (dialogVerticalDivierView != null) {
                                    // Reached only when all seven children were found; the root is
                                    // cast to LinearLayout here.
                                    return new AgreementAuthDialogBinding((LinearLayout) rootView, dialogAgreeCheck, dialogMsgTv, dialogNegativeBtn, dialogPositiveBtn, dialogSubtilteTv, dialogTilteTv, dialogVerticalDivierView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The id is turned into its resource name for the message; an id unknown to the resources
        // throws Resources.NotFoundException.
        String strResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }
}
