package round;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import com.eldero.jmportal.business.jssdk.R;

import drawable.ShapeDrawables;

/**
 * The rounded background of the jssdk Jm round widgets, read from their JmRoundView attributes,
 * with a pressed state when jm_background_color_pressed is set.
 */
public abstract class RoundDrawables {

    public static Drawable createBackground(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JmRoundView);
        int normal = a.getColor(R.styleable.JmRoundView_jm_background_color_normal, 0);
        int pressed = a.getColor(R.styleable.JmRoundView_jm_background_color_pressed, -1);
        boolean hasPressed = a.hasValue(R.styleable.JmRoundView_jm_background_color_pressed);
        int borderColor = a.getColor(R.styleable.JmRoundView_jm_borderColor, 0);
        int borderWidth = a.getDimensionPixelSize(R.styleable.JmRoundView_jm_borderWidth, 0);
        int radius = a.getDimensionPixelSize(R.styleable.JmRoundView_jm_radius, 0);
        int topLeft = a.getDimensionPixelSize(R.styleable.JmRoundView_jm_radiusTopLeft, 0);
        int topRight = a.getDimensionPixelSize(R.styleable.JmRoundView_jm_radiusTopRight, 0);
        int bottomLeft = a.getDimensionPixelSize(R.styleable.JmRoundView_jm_radiusBottomLeft, 0);
        int bottomRight = a.getDimensionPixelSize(R.styleable.JmRoundView_jm_radiusBottomRight, 0);
        a.recycle();
        GradientDrawable normalDrawable = ShapeDrawables.createShapeDrawable(normal, borderColor, borderWidth, radius, topLeft, topRight, bottomLeft, bottomRight);
        if (!hasPressed) {
            return normalDrawable;
        }
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed},
                ShapeDrawables.createShapeDrawable(pressed, borderColor, borderWidth, radius, topLeft, topRight, bottomLeft, bottomRight));
        states.addState(new int[]{-android.R.attr.state_pressed}, normalDrawable);
        return states;
    }
}
