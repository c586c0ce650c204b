/*
 * Builds a LoadingDialog from the tip layout, filling its content container with an indicator
 * chosen by type and an optional message. Callers set type and message before calling build. Each
 * call inflates a new layout and creates new views, so one builder can make several dialogs.
 */
package app.status;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldero.jmportal.base.R;
import com.eldero.jmportal.base.databinding.BaseTipDialogLayoutBinding;

import androidx.core.content.ContextCompat;

import app.util3.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TipDialogBuilder {

    public final Context context;
    public CharSequence message;
    /**
     * 0 is text only, 1 a spinner, 2 a done icon, 3 an error icon and 4 an info icon; other values
     * add no indicator.
     */
    public int type;

    public TipDialogBuilder(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "mContext");
        this.context = activity;
    }

    public final LoadingDialog build(boolean cancelable) {
        Context mContext = this.context;
        LoadingDialog baseDialog = new LoadingDialog(mContext);
        final BaseTipDialogLayoutBinding binding = BaseTipDialogLayoutBinding.inflate(baseDialog.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(dialog.layoutInflater)");
        baseDialog.setCancelable(cancelable);
        baseDialog.setContentView(binding.getRoot());
        int type = this.type;
        if (type == 1) {
            final SpinnerView spinnerView = new SpinnerView(mContext);
            // WRAP_CONTENT lets the spinner's fixed square measurement decide its size.
            spinnerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            binding.contentWrap.addView(spinnerView);
        } else if (type == 2 || type == 3 || type == 4) {
            final ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int iconType = this.type;
            if (iconType == 2) {
                imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.fwidget_tip_done_icon));
            } else if (iconType != 3) {
                imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.fwidget_tip_info_icon));
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.fwidget_tip_error_icon));
            }
            binding.contentWrap.addView(imageView);
        }
        CharSequence message = this.message;
        // A null or empty message adds no text, so type 0 without a message adds nothing to the
        // container.
        if (message != null && message.length() > 0) {
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The 12 dp gap separates the text from an indicator; types above 4 still get the gap
            // although they add no indicator.
            if (this.type != 0) {
                layoutParams.topMargin = AppUtils.dipToPx(12);
            }
            final ViewGroup viewGroup = binding.contentWrap;
            final TextView textView = new TextView(mContext);
            textView.setLayoutParams(layoutParams);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER);
            // Text wraps to at most two lines and is cut with a trailing ellipsis beyond that.
            textView.setMaxLines(2);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            textView.setText(this.message);
            viewGroup.addView(textView);
        }
        return baseDialog;
    }
}
