/*
 * Binds jm_dialog_multi_picker, a LinearLayout root with cancel and submit Buttons, a title
 * TextView, and three WheelView columns named options, options1 and options2. The inflate
 * overloads inflate the layout and pass it to bind. bind finds each child by id and returns a
 * binding only when all six are present; otherwise it throws NullPointerException naming the first
 * missing id.
 */
package com.eldero.jmportal.business.jssdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.contrarywind.view.WheelView;
import androidx.viewbinding.ViewBindings;
import com.eldero.jmportal.business.jssdk.R;

import androidx.viewbinding.ViewBinding;

public final class JmDialogMultiPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final WheelView options;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final TextView tvTitle;

  private JmDialogMultiPickerBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull WheelView options, @NonNull WheelView options1,
      @NonNull WheelView options2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.options = options;
    this.options1 = options1;
    this.options2 = options2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JmDialogMultiPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JmDialogMultiPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation, but attaching waits for the explicit
    // addView. That call runs only when attachToParent is true and then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.jm_dialog_multi_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JmDialogMultiPickerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so breaking out of this block hands the failing id to
    // the message below. The checks run in the order btnCancel, btnSubmit, options, options1,
    // options2, tvTitle, so a layout missing only options2 and tvTitle reports options2. A found
    // view of the wrong class throws ClassCastException instead.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.options;
      WheelView options = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.options1;
      WheelView options1 = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new JmDialogMultiPickerBinding((LinearLayout) rootView, btnCancel, btnSubmit, options,
          options1, options2, tvTitle);
    }
    // The message joins the fixed prefix with the resource name from getResourceName, which has
    // the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
