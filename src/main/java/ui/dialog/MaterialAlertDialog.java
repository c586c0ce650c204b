/*
 * Configures an alert dialog builder with Material styling and then decorates the dialog it
 * creates. The constructor resolves a theme-wrapped context and reads the background insets, the
 * surface color and, on Android 9 and later, a corner radius. It stores the insets and a shape
 * drawable in fields, and createDialog later applies both to the dialog window. The inherited
 * title, button and cancelability setters throw, so callers go through the String-based
 * setTitleText, setMessageText, setNegativeButtonText and setPositiveButtonText instead.
 */
package ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.view.t0_2;

import app.bridge2.DialogButtonListener;
import app.chucker.DataHelper;
import app.concurrent.AlertDialog;
import app.concurrent.AlertParams;

import attrs.AttributeResolver;

import com.google.android.material.R;

import compat.ColorCompat;

import shape.ShapeBackgroundDrawable;

import styling.StyledAttributes;

import theme.ThemedContext;

import themeoverlay.ThemeOverlays;

public final class MaterialAlertDialog extends DataHelper {
    /**
     * Left, top, right and bottom window insets in pixels, already swapped for right-to-left
     * layouts; used both for the window background and for the touch listener.
     */
    public final Rect backgroundInset;
    /**
     * Fills and shapes the dialog background; built in the constructor and inset by
     * backgroundInset in createDialog.
     */
    public final ShapeBackgroundDrawable backgroundDrawable;

    @StyleRes
    public static final int DEFAULT_STYLE_RES = R.style.MaterialAlertDialog_MaterialComponents;
    @AttrRes
    public static final int ALERT_DIALOG_STYLE_ATTR = R.attr.alertDialogStyle;
    @AttrRes public static final int THEME_ATTR = R.attr.materialAlertDialogTheme;

    @NonNull
    private static Context themedContext(@NonNull Context context) {
        int materialDialogTheme = dialogThemeResId(context);
        context = ThemeOverlays.wrapContext(context, null, ALERT_DIALOG_STYLE_ATTR, DEFAULT_STYLE_RES);
        return materialDialogTheme == 0 ? context : new ThemedContext(context, materialDialogTheme);
    }

    /**
     * Returns the data of the resolved materialAlertDialogTheme attribute, or 0 when it does not
     * resolve, which themedContext treats as no extra theme.
     */
    private static int dialogThemeResId(@NonNull Context context) {
        TypedValue value = AttributeResolver.resolve(THEME_ATTR, context);

        return value == null ? 0 : value.data;
    }

    public MaterialAlertDialog(@NonNull Context context) {
        super(themedContext(context), dialogThemeResId(context));
        // From here on, attributes are read through the context held by target rather than the
        // caller's original context.
        context = ((AlertParams) target).context;
        Resources.Theme theme = context.getTheme();

        TypedArray a =
                StyledAttributes.obtain(
                        context,
                        null,
                        R.styleable.MaterialAlertDialog,
                        ALERT_DIALOG_STYLE_ATTR,
                        DEFAULT_STYLE_RES);

        // Each inset uses the styled attribute when it is set and otherwise the matching
        // mtrl_alert_dialog dimension.
        int backgroundInsetStart =
                a.getDimensionPixelSize(
                        R.styleable.MaterialAlertDialog_backgroundInsetStart,
                        context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));

        int backgroundInsetTop =
                a.getDimensionPixelSize(
                        R.styleable.MaterialAlertDialog_backgroundInsetTop,
                        context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));

        int backgroundInsetEnd =
                a.getDimensionPixelSize(
                        R.styleable.MaterialAlertDialog_backgroundInsetEnd,
                        context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));

        int backgroundInsetBottom =
                a.getDimensionPixelSize(
                        R.styleable.MaterialAlertDialog_backgroundInsetBottom,
                        context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));

        // The TypedArray must not be read after recycling, so all four insets are taken first.
        a.recycle();

        // Start and end become right and left here: with start 24 and end 16 px in a right-to-left
        // layout, the Rect gets left 16 and right 24.
        if (context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            backgroundInset =
                    new Rect(backgroundInsetEnd, backgroundInsetTop, backgroundInsetStart, backgroundInsetBottom);
        } else {
            backgroundInset =
                    new Rect(
                            backgroundInsetStart, backgroundInsetTop, backgroundInsetEnd, backgroundInsetBottom);
        }

        // Set up the background drawable that will inset the dialog window so the shadow shows around
        // the edges, as well as supply the background color.

        // Use colorSurface as the background color
        TypedValue colorSurface =
                AttributeResolver.resolveOrThrow(context, R.attr.colorSurface, this.getClass().getCanonicalName());
        int backgroundColor;
        // A nonzero resourceId means colorSurface points to a color resource that has to be looked
        // up; otherwise data already holds the color value.
        if (colorSurface.resourceId != 0) {
            backgroundColor = ColorCompat.getColor(context, colorSurface.resourceId);
        } else {
            backgroundColor = colorSurface.data;
        }

        backgroundDrawable = new ShapeBackgroundDrawable(context, null, ALERT_DIALOG_STYLE_ATTR, DEFAULT_STYLE_RES);
        backgroundDrawable.initElevationOverlay(context);
        backgroundDrawable.setFillColor(ColorStateList.valueOf(backgroundColor));

        // dialogCornerRadius exists only from Android 9 (API 28).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TypedValue dialogCornerRadius = new TypedValue();
            theme.resolveAttribute(
                    android.R.attr.dialogCornerRadius, dialogCornerRadius, true);
            float dialogCornerRadiusValue =
                    dialogCornerRadius.getDimension(((AlertParams) target).context.getResources().getDisplayMetrics());

            // If the attribute does not resolve or is not a dimension, the drawable's default
            // shape is kept; negative radii are ignored too.
            if (dialogCornerRadius.type == TypedValue.TYPE_DIMENSION && dialogCornerRadiusValue >= 0) {
                backgroundDrawable.setShapeAppearanceModel(
                        backgroundDrawable.drawableState.shapeModel.withCornerSize(dialogCornerRadiusValue));
            }
        }
    }

    @NonNull
    @Override
    public final AlertDialog createDialog() {
        AlertDialog dialog = super.createDialog();

        Window window = dialog.getWindow();
        View decorView = window.getDecorView();

        if (backgroundDrawable instanceof ShapeBackgroundDrawable) {
            ((ShapeBackgroundDrawable) backgroundDrawable)
                    .setElevation(t0_2.i(decorView));
        }
        window.setBackgroundDrawable(
                new InsetDrawable(
                        backgroundDrawable, backgroundInset.left, backgroundInset.top, backgroundInset.right, backgroundInset.bottom));
        decorView.setOnTouchListener(new InsetTouchListener(dialog, backgroundInset));

        return dialog;
    }

    /**
     * Throws a NullPointerException; titles go through setTitleText.
     */
    @Override
    public final DataHelper setTitle(CharSequence title) {
        throw null;
    }

    public final void setTitleText(String title) {
        super.setTitle(title);
    }

    /**
     * Stores the string directly as the message on the builder's AlertParams.
     */
    public final void setMessageText(@NonNull String messageId) {
        ((AlertParams) target).message = messageId;
    }

    @Override
    public final DataHelper setNegativeButton(CharSequence negativeButtonText, DialogInterface.OnClickListener listener) {
        throw null;
    }

    public final void setNegativeButtonText(@NonNull String text, @NonNull DialogButtonListener listener) {
        super.setNegativeButton(text, listener);
    }

    @Override
    public final DataHelper setPositiveButton(CharSequence positiveButtonText, DialogInterface.OnClickListener listener) {
        throw null;
    }

    public final void setPositiveButtonText(@NonNull String text,@NonNull DialogButtonListener listener) {
        super.setPositiveButton(text, listener);
    }

    @Override
    public final DataHelper setNotCancelable() {
        throw null;
    }
}
