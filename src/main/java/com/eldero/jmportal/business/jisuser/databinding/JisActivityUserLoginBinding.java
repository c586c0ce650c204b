/*
 * Binds the jis_activity_user_login layout: inflate builds the view tree from its LinearLayout
 * root and passes it to bind, which looks up seven child views by id and keeps them in final
 * fields. Lookups run in a fixed order, and the first missing view stops binding with an exception
 * naming its resource. A returned binding therefore always has every field set.
 */
package com.eldero.jmportal.business.jisuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.eldero.jmportal.business.jisuser.R;

import androidx.viewbinding.ViewBinding;

import org.apache.cordova.engine.SystemWebView;

public final class JisActivityUserLoginBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout errorRl;
    /**
     * The inflated LinearLayout, exposed through getRoot; the other fields are views found beneath
     * it.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView topBackIv;
    @NonNull
    public final ImageView topCloseIv;
    @NonNull
    public final ImageView topRefreshIv;
    @NonNull
    public final RelativeLayout topRl;
    /**
     * Cordova's SystemWebView, found by the web_view id.
     */
    @NonNull
    public final SystemWebView webView;
    @NonNull
    public final TextView webviewTitle;

    /**
     * Private: instances come only from bind, and only after every view has been found.
     */
    private JisActivityUserLoginBinding(@NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull RelativeLayout relativeLayout2, @NonNull SystemWebView systemWebView, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.errorRl = relativeLayout;
        this.topBackIv = imageView;
        this.topCloseIv = imageView2;
        this.topRefreshIv = imageView3;
        this.topRl = relativeLayout2;
        this.webView = systemWebView;
        this.webviewTitle = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static JisActivityUserLoginBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static JisActivityUserLoginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToParent false still lets the root take layout params from
        // viewGroup without being added to it; the addView below attaches it and requires
        // viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.jis_activity_user_login, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static JisActivityUserLoginBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds that
        // view's id for the error message. For example, if error_rl and top_back_iv are found but
        // top_close_iv is missing, the message names top_close_iv.
        int id = R.id.error_rl;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (relativeLayout != null) {
            id = R.id.top_back_iv;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.top_close_iv;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.top_refresh_iv;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView3 != null) {
                        id = R.id.top_rl;
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                        if (relativeLayout2 != null) {
                            id = R.id.web_view;
                            SystemWebView systemWebView = (SystemWebView) ViewBindings.findChildViewById(view, id);
                            if (systemWebView != null) {
                                id = R.id.webview_title;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    // Casting the root throws ClassCastException if the layout's
                                    // root is not a LinearLayout.
                                    return new JisActivityUserLoginBinding((LinearLayout) view, relativeLayout, imageView, imageView2, imageView3, relativeLayout2, systemWebView, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; getResourceName turns the stored id into its
        // full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
