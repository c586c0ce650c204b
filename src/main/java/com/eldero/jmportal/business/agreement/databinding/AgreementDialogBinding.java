/*
 * View binding for the agreement_dialog layout, holding typed references to its negative and
 * positive Buttons, a content ScrollView, and content and title TextViews, under a
 * ConstraintLayout root. inflate inflates the layout, adds it to a parent when asked and passes
 * the root to bind. bind finds the five children by id and builds the instance through the private
 * constructor only when all exist; the first missing child ends it with an exception naming that
 * id.
 */
package com.eldero.jmportal.business.agreement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.eldero.jmportal.business.agreement.R;

import androidx.viewbinding.ViewBinding;

public final class AgreementDialogBinding implements ViewBinding {

    @NonNull
    public final Button btnAgreementNegativeBtn;

    @NonNull
    public final Button btnAgreementPositiveBtn;

    /**
     * bind casts the root to ConstraintLayout, so the layout's root must be one or the cast
     * throws.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ScrollView svAgreementContent;

    @NonNull
    public final TextView tvAgreementContent;

    @NonNull
    public final TextView tvAgreementTitle;

    private AgreementDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAgreementNegativeBtn, @NonNull Button btnAgreementPositiveBtn, @NonNull ScrollView svAgreementContent, @NonNull TextView tvAgreementContent, @NonNull TextView tvAgreementTitle) {
        this.rootView = rootView;
        this.btnAgreementNegativeBtn = btnAgreementNegativeBtn;
        this.btnAgreementPositiveBtn = btnAgreementPositiveBtn;
        this.svAgreementContent = svAgreementContent;
        this.tvAgreementContent = tvAgreementContent;
        this.tvAgreementTitle = tvAgreementTitle;
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the view comes back detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so inflate returns the layout root; a true attachToParent with a null
        // parent fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.agreement_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgreementDialogBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so a missing child stops the chain and its id is the
        // one reported.
        int id = R.id.btn_agreement_negative_btn;
        Button btnAgreementNegativeBtn = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnAgreementNegativeBtn != null) {
            id = R.id.btn_agreement_positive_btn;
            Button btnAgreementPositiveBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnAgreementPositiveBtn != null) {
                id = R.id.sv_agreement_content;
                ScrollView svAgreementContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                if (svAgreementContent != null) {
                    id = R.id.tv_agreement_content;
                    TextView tvAgreementContent = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvAgreementContent != null) {
                        id = R.id.tv_agreement_title;
                        TextView tvAgreementTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvAgreementTitle != null) {
                            // Every child lookup succeeded; the root is cast to ConstraintLayout
                            // and all views go to the constructor.
                            return new AgreementDialogBinding((ConstraintLayout) rootView, btnAgreementNegativeBtn, btnAgreementPositiveBtn, svAgreementContent, tvAgreementContent, tvAgreementTitle);
                        }
                    }
                }
            }
        }
        // The missing id is turned into its resource name for the message; getResourceName throws
        // Resources.NotFoundException for an unknown id.
        String strResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }
}
