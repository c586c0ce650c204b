/*
 * Reads materialThemeOverlay from the attributes, default style and style resource. A zero overlay
 * id, or a context that is already an e_2 whose a equals that id, returns the context unchanged.
 * Otherwise it wraps the context in a new e_2 with the overlay, then applies any android:theme or
 * app:theme from the same attribute set on top.
 */
package themeoverlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;

import j.e_2;

/**
 * Utility class that handles {@link com.google.android.material.R.attr#materialThemeOverlay}.
 *
 * @see #wrapContext(Context, AttributeSet, int, int)
 */
public abstract class ThemeOverlays {

    /**
     * The order matters: index 0 is read as android:theme and index 1 as app:theme.
     */
    public static final int[] themeAttrs = new int[] {
            android.R.attr.theme, R.attr.theme
    };

    public static final int[] overlayAttrs = new int[] {R.attr.materialThemeOverlay};

    public static Context wrapContext(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
    
        final TypedArray a = context.obtainStyledAttributes(set, overlayAttrs, defStyleAttr, defStyleRes);
        // 0 means the overlay attribute was not set anywhere.
        final int themeOverlayResourceId = a.getResourceId(0, 0);
        // Recycled right after the read, before a second TypedArray is obtained.
        a.recycle();

        // Skips wrapping a second time when the context already carries this exact overlay.
        final boolean isThemeOverlayEquivalent = context instanceof e_2 && ((e_2) context).a == themeOverlayResourceId;

        if (themeOverlayResourceId == 0 || isThemeOverlayEquivalent) {

            return context;

        } else {

            e_2 themedContext = new e_2(context, themeOverlayResourceId);

            TypedArray themeAttributes = context.obtainStyledAttributes(set, themeAttrs);
            int androidThemeResourceId = themeAttributes.getResourceId(0, 0);
            int appCompatThemeResourceId = themeAttributes.getResourceId(1, 0);
            themeAttributes.recycle();

            // If the Context's theme didn't set android:theme, but did set app:theme, we select
            // the app:theme to use
            int theme = androidThemeResourceId == 0 ?  appCompatThemeResourceId : androidThemeResourceId;
            if (theme != 0) {
                // Passing force true lets the view's own theme values override the overlay's.
                themedContext.getTheme().applyStyle(theme, true);
            }

            return themedContext;

        }
    }

}
