/*
 * View binding for the about_us_activity layout: inflate builds the view tree and hands it to
 * bind, which looks up the seven child views by id and wraps them with the root in an immutable
 * holder. If any child is missing, bind throws instead of returning a partial binding, naming the
 * id that was not found.
 */
package com.eldero.jmportal.business.about.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.eldero.jmportal.business.about.R;

import androidx.viewbinding.ViewBinding;

public final class AboutUsActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as ConstraintLayout because bind casts the inflated
   * root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAboutBack;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final TextView tvAboutPrivacyPolicy;

  @NonNull
  public final TextView tvAboutTitle;

  @NonNull
  public final TextView tvAboutUserAgreement;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppVersion;

  private AboutUsActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAboutBack,
      @NonNull ImageView ivAppLogo, @NonNull TextView tvAboutPrivacyPolicy,
      @NonNull TextView tvAboutTitle, @NonNull TextView tvAboutUserAgreement,
      @NonNull TextView tvAppName, @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.ivAboutBack = ivAboutBack;
    this.ivAppLogo = ivAppLogo;
    this.tvAboutPrivacyPolicy = tvAboutPrivacyPolicy;
    this.tvAboutTitle = tvAboutTitle;
    this.tvAboutUserAgreement = tvAboutUserAgreement;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself, so the caller's parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.about_us_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsActivityBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup assigns id first, so a break leaves id holding the first missing
    // view's id for the error message below.
    missingId: {
      id = R.id.iv_about_back;
      // Views are looked up in a fixed order and the first null stops the search, so later views
      // are not checked.
      ImageView ivAboutBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAboutBack == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      ImageView ivAppLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.tv_about_privacy_policy;
      TextView tvAboutPrivacyPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAboutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_about_title;
      TextView tvAboutTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTitle == null) {
        break missingId;
      }

      id = R.id.tv_about_user_agreement;
      TextView tvAboutUserAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new AboutUsActivityBinding((ConstraintLayout) rootView, ivAboutBack, ivAppLogo,
          tvAboutPrivacyPolicy, tvAboutTitle, tvAboutUserAgreement, tvAppName, tvAppVersion);
    }
    // getResourceName turns the numeric id into its resource name, so the exception states which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
