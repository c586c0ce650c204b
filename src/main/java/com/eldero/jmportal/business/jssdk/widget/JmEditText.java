/*
 * An edit text that draws an optional left icon, a clear button on the right and a rounded border,
 * all configured from XML attributes. The constructor reads the attributes, sizes both icons and
 * builds the layered background once. After that, focus and text changes toggle the clear icon,
 * and a touch released over that icon empties the field. The clear icon is shown only while the
 * field has focus and holds text, and clearing works only while it is shown.
 */
package com.eldero.jmportal.business.jssdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.eldero.jmportal.business.jssdk.R;

public class JmEditText extends AppCompatEditText {
    /**
     * Stays null when no left icon attribute is set. It is passed again on every compound drawable
     * update so the left icon survives toggling the clear icon.
     */
    public Drawable leftIcon = null;
    /**
     * Null when hasDelete is false, which also disables the touch-to-clear check.
     */
    public Drawable deleteIcon = null;
    // 图标资源id
    public int leftIconResId;
    public int leftWidth;
    public int leftHeight;
    // 图标资源id
    public int deleteIconResId;
    public int deleteWidth;
    public int deleteHeight;

    // 是否显示删除按钮
    public boolean hasDelete;

    //边框的背景色
    public int strokeColor;
    //边框的宽度
    public int strokeWidth;
    public int leftStrokeWidth;
    public int topStrokeWidth;
    public int rightStrokeWidth;
    public int bottomStrokeWidth;
    //边框的圆角
    public float cornerRadius;
    public int backgroundColor;

    public JmEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        //获取自定义属性的值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.JmEditText);
        // 获取属性
        leftIconResId = typedArray.getResourceId(R.styleable.JmEditText_jm_left_icon, -1);
        // A size of 0 means use the drawable's intrinsic size, which is filled in below.
        leftWidth = typedArray.getDimensionPixelSize(R.styleable.JmEditText_jm_left_width, 0);
        leftHeight = typedArray.getDimensionPixelSize(R.styleable.JmEditText_jm_left_height, 0);
        // Falls back to the bundled delete drawable when no icon attribute is given.
        deleteIconResId = typedArray.getResourceId(R.styleable.JmEditText_jm_delete_icon, R.drawable.jm_edittext_delete_icon);
        deleteWidth = typedArray.getDimensionPixelSize(R.styleable.JmEditText_jm_delete_width, 0);
        deleteHeight = typedArray.getDimensionPixelSize(R.styleable.JmEditText_jm_delete_height, 0);
        // The clear button is enabled unless the attribute turns it off.
        hasDelete = typedArray.getBoolean(R.styleable.JmEditText_jm_hasDelete, true);
        backgroundColor = typedArray.getColor(R.styleable.JmEditText_android_background, 0);
        strokeColor = typedArray.getColor(R.styleable.JmEditText_jm_strokeColor, 0xFFEAEAEA);
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.JmEditText_jm_strokeWidth, 0);
        leftStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.JmEditText_jm_left_strokeWidth, 0);
        topStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.JmEditText_jm_top_strokeWidth, 0);
        rightStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.JmEditText_jm_right_strokeWidth, 0);
        bottomStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.JmEditText_jm_bottom_strokeWidth, 0);
        cornerRadius = typedArray.getDimension(R.styleable.JmEditText_jm_cornerRadius, 0);

        typedArray.recycle();

        // 图标资源id
        if(leftIconResId != -1){
            leftIcon = getResources().getDrawable(leftIconResId);
            if(leftWidth == 0){
                leftWidth = leftIcon.getIntrinsicWidth();
            }
            if(leftHeight == 0){
                leftHeight = leftIcon.getIntrinsicHeight();
            }
            // Bounds must be set here because setCompoundDrawables draws with the bounds already
            // on the drawable.
            leftIcon.setBounds(0,0,leftWidth,leftHeight);
            setCompoundDrawables(leftIcon,null,null,null);
        }
        if(hasDelete){
            deleteIcon = getResources().getDrawable(deleteIconResId);
            if(deleteWidth == 0){
                deleteWidth = deleteIcon.getIntrinsicWidth();
            }
            if(deleteHeight == 0){
                deleteHeight = deleteIcon.getIntrinsicHeight();
            }
            // Only sized here. It is attached later by setDeleteIconVisible.
            deleteIcon.setBounds(0, 0, deleteWidth,deleteHeight);
        }
        // The outer layer is filled with the stroke color and the inner layer with the background
        // color. Insetting the inner layer leaves a ring of stroke color visible as the border,
        // and both layers share the corner radius.
        GradientDrawable borderBgDrawable = new GradientDrawable();
        //圆角半径
        borderBgDrawable.setCornerRadius(cornerRadius);
        //边框环颜色
        borderBgDrawable.setColor(strokeColor);

        GradientDrawable bgDrawable = new GradientDrawable();
        //圆角半径
        bgDrawable.setCornerRadius(cornerRadius);
        bgDrawable.setColor(backgroundColor);

        Drawable[] drawables = new Drawable[2];
        drawables[0] = borderBgDrawable;
        drawables[1] = bgDrawable;
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        // A uniform strokeWidth overrides the per-side widths. strokeWidth 2 insets all sides by
        // 2px, while strokeWidth 0 with left 1 and bottom 3 shows a border only on the left and
        // bottom.
        if(strokeWidth != 0){
            //设置边框环的宽度
            layerDrawable.setLayerInset(1,strokeWidth,strokeWidth,strokeWidth,strokeWidth);
        }else {
            //设置边框环的宽度
            layerDrawable.setLayerInset(1,leftStrokeWidth,topStrokeWidth,rightStrokeWidth,bottomStrokeWidth);
        }

        setBackground(layerDrawable);
    }

    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // 隐藏/显示删除按钮
        if(hasDelete){
            // Losing focus hides the icon even when there is text. Gaining focus shows it only if
            // the field is non-empty.
            setDeleteIconVisible(focused && length() > 0);
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if(hasDelete){
            if (hasFocus() && text.length() > 0) {
                setDeleteIconVisible(true);
            } else {
                setDeleteIconVisible(false);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Index 2 is the right compound drawable, so a hidden icon cannot be tapped. The
                // hit area is the icon-wide strip just inside the right padding. With width 600,
                // right padding 20 and icon width 40, a release at x from 540 to 580 clears the
                // text.
                if (deleteIcon != null && getCompoundDrawables()[2] == deleteIcon
                        && event.getX() <= (getWidth() - getPaddingRight())
                        && event.getX() >= (getWidth() - getPaddingRight() - deleteIcon.getBounds().width())) {
                    setText("");
                }
                break;
        }
        // The event still goes to the superclass, so normal cursor and focus handling run after a
        // clear.
        return super.onTouchEvent(event);
    }

    /**
     * Description: 设置删除图标可见性
     */
    private void setDeleteIconVisible(boolean visible) {
        // Top and bottom compound drawables are always reset to null here.
        Drawable right = visible ? deleteIcon : null;
        setCompoundDrawables(leftIcon, null, right, null);
    }
}
