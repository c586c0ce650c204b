/*
 * Text field that reads its custom attributes once in the constructor, attaches an optional left
 * icon, prepares a clear icon and paints a layered rounded background whose outer layer shows as a
 * border. Focus and text-change callbacks both route to setDeleteIconVisible, so the clear icon
 * fills the right compound slot only while the field has focus and holds text. Releasing a touch
 * over that icon empties the text, which fires onTextChanged and hides the icon again.
 */
package com.eldero.jmportal.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.eldero.jmportal.base.R;

public class JmEditText extends AppCompatEditText {

    /**
     * Kept as fields so setDeleteIconVisible can reattach the same instances and onTouchEvent can
     * compare by identity with the current right drawable.
     */
    public Drawable leftIconDrawable = null;
    public Drawable deleteIconDrawable = null;


    // 左侧图片
    public int leftIconRes;
    /**
     * Zero after reading means no size was given, and the constructor then falls back to the
     * drawable's intrinsic size.
     */
    public int leftWidth;
    public int leftHeight;
    // 删除键
    public int deleteIconRes;
    public int deleteWidth;
    public int deleteHeight;
    public boolean hasDelete;

    public int backgroundColor;
    public int strokeColor;
    /**
     * A non-zero value overrides the four per-side widths below for every edge.
     */
    public int strokeWidth;
    public int leftStrokeWidth;
    public int topStrokeWidth;
    public int rightStrokeWidth;
    public int bottomStrokeWidth;
    public float cornerRadius;


    public JmEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.JmEditText);
        leftIconRes = typedArray.getResourceId(R.styleable.JmEditText_jm_left_icon, -1);
        leftWidth = (int) typedArray.getDimensionPixelSize(R.styleable.JmEditText_jm_left_width, 0);
        leftHeight = (int) typedArray.getDimensionPixelSize(R.styleable.JmEditText_jm_left_height, 0);

        deleteIconRes = typedArray.getResourceId(R.styleable.JmEditText_jm_delete_icon, R.drawable.jm_edittext_delete_icon);
        deleteWidth = (int) typedArray.getDimensionPixelSize(R.styleable.JmEditText_jm_delete_width, 0);
        deleteHeight = (int) typedArray.getDimensionPixelSize(R.styleable.JmEditText_jm_delete_height, 0);

        // Read as a colour with 0 (fully transparent) as the default, and used only for the inner
        // fill layer.
        backgroundColor = typedArray.getColor(R.styleable.JmEditText_android_background, 0);
        strokeColor = typedArray.getColor(R.styleable.JmEditText_jm_strokeColor, 0xFFEAEAEA);
        strokeWidth = (int) typedArray.getDimensionPixelSize(R.styleable.JmEditText_jm_strokeWidth, 0);
        leftStrokeWidth = (int) typedArray.getDimensionPixelSize(R.styleable.JmEditText_jm_left_strokeWidth, 0);
        topStrokeWidth = (int) typedArray.getDimensionPixelSize(R.styleable.JmEditText_jm_top_strokeWidth, 0);
        rightStrokeWidth = (int) typedArray.getDimensionPixelSize(R.styleable.JmEditText_jm_right_strokeWidth, 0);
        bottomStrokeWidth = (int) typedArray.getDimensionPixelSize(R.styleable.JmEditText_jm_bottom_strokeWidth, 0);
        cornerRadius = typedArray.getDimension(R.styleable.JmEditText_jm_cornerRadius, 0);
        hasDelete = typedArray.getBoolean(R.styleable.JmEditText_jm_hasDelete, true);

        typedArray.recycle();

        if (leftIconRes != -1) {
            leftIconDrawable = this.getResources().getDrawable(leftIconRes);
            if (leftWidth == 0) {
                leftWidth = leftIconDrawable.getIntrinsicWidth();
            }
            if (leftHeight == 0) {
                leftHeight = leftIconDrawable.getIntrinsicHeight();
            }
            // Compound drawables draw at their own bounds, so the size must be set before
            // attaching; with no size attributes and a 24x24 intrinsic icon the bounds become
            // 0,0,24,24.
            leftIconDrawable.setBounds(0, 0, leftWidth, leftHeight);
            // 把图片写到EditText的左侧
            setCompoundDrawables(leftIconDrawable, null, null, null);
        }
        if (hasDelete){
            deleteIconDrawable = this.getResources().getDrawable(deleteIconRes);
            if (deleteWidth == 0) {
                deleteWidth = deleteIconDrawable.getIntrinsicWidth();
            }
            if (deleteHeight == 0) {
                deleteHeight = deleteIconDrawable.getIntrinsicHeight();
            }
            // Only the bounds are set here; the icon is not attached, so it stays hidden until
            // focus and text make it visible.
            deleteIconDrawable.setBounds(0, 0, deleteWidth, deleteHeight);
        }

        // 外层为描边色，内层为背景色并按描边宽度内缩
        GradientDrawable stroke = new GradientDrawable();
        stroke.setCornerRadius(cornerRadius);
        stroke.setColor(strokeColor);
        GradientDrawable fill = new GradientDrawable();
        fill.setCornerRadius(cornerRadius);
        fill.setColor(backgroundColor);
        Drawable[] layers = {stroke, fill};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        // The fill layer is inset so the stroke layer shows only at the margins: strokeWidth 2
        // gives a 2px frame on all sides, while strokeWidth 0 with bottomStrokeWidth 2 leaves just
        // a bottom line.
        if (strokeWidth != 0) {
            layerDrawable.setLayerInset(1, strokeWidth, strokeWidth, strokeWidth, strokeWidth);
        } else {
            layerDrawable.setLayerInset(1, leftStrokeWidth, topStrokeWidth, rightStrokeWidth, bottomStrokeWidth);
        }
        this.setBackground(layerDrawable);
    }

    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (hasDelete){
            // Uses length() because no text is passed in, and losing focus always hides the icon.
            setDeleteIconVisible(focused && length() > 0);
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (hasDelete){
            setDeleteIconVisible(hasFocus() && text.length() > 0);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // The identity check confirms the icon is currently shown. The x range is the
                // icon's strip just left of the right padding: width 300, paddingRight 20 and icon
                // width 40 accept x from 240 to 280.
                if (deleteIconDrawable != null && getCompoundDrawables()[2] == deleteIconDrawable
                        && event.getX() <= (getWidth() - getPaddingRight())
                        && event.getX() >= (getWidth() - getPaddingRight() - deleteIconDrawable.getBounds().width())) {
                    this.setText("");
                }
                break;
        }
        // The event still reaches the superclass, so cursor placement and focus handling go ahead
        // even after clearing.
        return super.onTouchEvent(event);
    }

    private void setDeleteIconVisible(boolean visible) {
        // Passing leftIconDrawable keeps the left icon, and the top and bottom slots are cleared
        // each time.
        setCompoundDrawables(leftIconDrawable, null, visible ? deleteIconDrawable : null, null);
    }


}
