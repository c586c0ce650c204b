/*
 * Builds this layout's background once, in the constructor, from the shared JmRoundView
 * attributes. With no pressed colour set it uses a single shape; otherwise it uses a
 * pressed/normal state list whose two shapes share the border and corner settings and differ only
 * in fill colour.
 */
package com.eldero.jmportal.base.widget.round;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.eldero.jmportal.base.R;

import drawable.ShapeDrawables;

public class JmRoundLinearLayout extends LinearLayout {

    public JmRoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.JmRoundView);
        int backgroundColorNormal = typedArray.getColor(R.styleable.JmRoundView_jm_background_color_normal, 0);
        int backgroundColorPressed = typedArray.getColor(R.styleable.JmRoundView_jm_background_color_pressed, -1);
        // hasValue decides pressed support because the -1 default is itself a valid colour (opaque
        // white as ARGB), so the value read cannot show whether the attribute was given.
        boolean hasPressed = typedArray.hasValue(R.styleable.JmRoundView_jm_background_color_pressed);
        int borderColor = typedArray.getColor(R.styleable.JmRoundView_jm_borderColor, 0);
        int borderWidth = (int) typedArray.getDimensionPixelSize(R.styleable.JmRoundView_jm_borderWidth, 0);
        // All radii default to 0; how the overall and per-corner values combine is decided inside
        // ShapeDrawables.createShapeDrawable.
        int radius = (int) typedArray.getDimensionPixelSize(R.styleable.JmRoundView_jm_radius, 0);
        int radiusTopLeft = (int) typedArray.getDimensionPixelSize(R.styleable.JmRoundView_jm_radiusTopLeft, 0);
        int radiusTopRight = (int) typedArray.getDimensionPixelSize(R.styleable.JmRoundView_jm_radiusTopRight, 0);
        int radiusBottomLeft = (int) typedArray.getDimensionPixelSize(R.styleable.JmRoundView_jm_radiusBottomLeft, 0);
        int radiusBottomRight = (int) typedArray.getDimensionPixelSize(R.styleable.JmRoundView_jm_radiusBottomRight, 0);

        typedArray.recycle();

        Drawable drawable;
        if (!hasPressed) {
            drawable = ShapeDrawables.createShapeDrawable(backgroundColorNormal, borderColor, borderWidth, radius, radiusTopLeft, radiusTopRight, radiusBottomLeft, radiusBottomRight);
        } else {
            int[][] stateArray = {{android.R.attr.state_pressed}, {-android.R.attr.state_pressed}};
            GradientDrawable normalDrawable = ShapeDrawables.createShapeDrawable(backgroundColorNormal, borderColor, borderWidth, radius, radiusTopLeft, radiusTopRight, radiusBottomLeft, radiusBottomRight);
            GradientDrawable pressedDrawable = ShapeDrawables.createShapeDrawable(backgroundColorPressed, borderColor, borderWidth, radius, radiusTopLeft, radiusTopRight, radiusBottomLeft, radiusBottomRight);
            StateListDrawable stateListDrawable = new StateListDrawable();
            // A state list picks the first entry whose states match, so the pressed entry goes
            // first and the not-pressed entry catches every other state.
            stateListDrawable.addState(stateArray[0], pressedDrawable);
            stateListDrawable.addState(stateArray[1], normalDrawable);
            drawable = stateListDrawable;
        }

        this.setBackground(drawable);
    }
}
