/*
 * Builds a GradientDrawable with a fill colour, a stroke and rounded corners, taken either per
 * corner or as one shared radius; each call returns a new drawable.
 */
package drawable;

import android.graphics.drawable.GradientDrawable;

public abstract class ShapeDrawables {

    public static GradientDrawable createShapeDrawable(int color, int strokeColor, int strokeWidth,
                                                       int radius,
                                                       int topLeftRadius,int topRightRadius,
                                                       int leftBottomRadius,int rightBottomRadius) {
        GradientDrawable shapeDrawable;
        shapeDrawable = new GradientDrawable();

        // Any positive corner value switches to per-corner mode and the shared radius is ignored.
        // For example, topLeft 8 with the others at 0 rounds only the top-left corner.
        if (topLeftRadius > 0 || topRightRadius > 0 || leftBottomRadius > 0 || rightBottomRadius > 0) {
            float[] radiusArray = new float[8];
            radiusArray[0] = radiusArray[1] = topLeftRadius;
            radiusArray[2] = radiusArray[3] = topRightRadius;
            // setCornerRadii reads x/y pairs clockwise from top-left, so bottom-right fills slots
            // 4 and 5, before bottom-left.
            radiusArray[4] = radiusArray[5] = rightBottomRadius;
            radiusArray[6] = radiusArray[7] = leftBottomRadius;
            shapeDrawable.setCornerRadii(radiusArray);
        } else {
            shapeDrawable.setCornerRadius(radius);
        }

        shapeDrawable.setColor(color);
        shapeDrawable.setStroke(strokeWidth, strokeColor);
        return shapeDrawable;
    }
}
