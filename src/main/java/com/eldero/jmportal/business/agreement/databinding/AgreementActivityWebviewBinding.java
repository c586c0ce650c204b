/*
 * View binding for the agreement_activity_webview layout, holding typed references to its WebView,
 * back ImageView, toolbar ConstraintLayout and title TextView, with a LinearLayout as root. Both
 * inflate methods inflate the layout, optionally add it to a parent and pass the root to bind.
 * bind looks up each child by id and is the only caller of the private constructor, so every
 * instance has all four views set.
 */
package com.eldero.jmportal.business.agreement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.eldero.jmportal.business.agreement.R;

import androidx.viewbinding.ViewBinding;

public final class AgreementActivityWebviewBinding implements ViewBinding {

    @NonNull
    public final WebView agreementWebview;

    @NonNull
    public final ImageView ivAgreementWebviewBack;

    /**
     * bind casts the root to LinearLayout, so a layout with another root type fails with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout topToolbar;

    @NonNull
    public final TextView tvAgreementWebviewTitle;

    private AgreementActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull WebView agreementWebview, @NonNull ImageView ivAgreementWebviewBack, @NonNull ConstraintLayout topToolbar, @NonNull TextView tvAgreementWebviewTitle) {
        this.rootView = rootView;
        this.agreementWebview = agreementWebview;
        this.ivAgreementWebviewBack = ivAgreementWebviewBack;
        this.topToolbar = topToolbar;
        this.tvAgreementWebviewTitle = tvAgreementWebviewTitle;
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AgreementActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no parent layout params are applied and the view is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgreementActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root itself, not the parent, so
        // bind receives the right view; a true attachToParent with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.agreement_activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgreementActivityWebviewBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that, on the first missing child, the exception
        // names that child; later lookups are skipped.
        int id = R.id.agreement_webview;
        WebView agreementWebview = (WebView) ViewBindings.findChildViewById(rootView, id);
        if (agreementWebview != null) {
            id = R.id.iv_agreement_webview_back;
            ImageView ivAgreementWebviewBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAgreementWebviewBack != null) {
                id = R.id.top_toolbar;
                ConstraintLayout topToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (topToolbar != null) {
                    id = R.id.tv_agreement_webview_title;
                    TextView tvAgreementWebviewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvAgreementWebviewTitle != null) {
                        // All four children were found; only now is the root cast and the binding
                        // built.
                        return new AgreementActivityWebviewBinding((LinearLayout) rootView, agreementWebview, ivAgreementWebviewBack, topToolbar, tvAgreementWebviewTitle);
                    }
                }
            }
        }
        // getResourceName turns the missing id into its full resource name for the message, and
        // throws Resources.NotFoundException if the id has no resource.
        String strResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }
}
