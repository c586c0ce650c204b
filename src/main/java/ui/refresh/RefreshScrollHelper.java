/*
 * Static view-tree helpers for a pull-to-refresh layout, plus a spring-shaped Interpolator. The
 * two scroll checks walk from a view down to the topmost visible child under a touch point. At
 * each step isPointInChild shifts the point into that child's coordinates, and the point is
 * restored afterward. srl_tag values on children can stop the walk. dpToPx and the curve constants
 * rely on statics computed once at class load.
 */
package ui.refresh;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.a0_2;
import androidx.core.view.h0_2;
import androidx.core.view.w_2;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.kernel.R;

import db.NestedScrollableChild;

import mathutil.BindingDependencies;

public final class RefreshScrollHelper implements Interpolator {
    public static final float displayDensity;
    public static final float normalizeScale;
    public static final float offset;

    static {
        float f = Resources.getSystem().getDisplayMetrics().density;
        displayDensity = f;
        float curveAtOne = springCurve(1.0f);
        // Dividing by springCurve(1) makes getInterpolation(1) come out as 1; offset is 1 minus
        // that product, so it only absorbs float rounding.
        normalizeScale = 1.0f / curveAtOne;
        offset = 1.0f - (curveAtOne * (1.0f / curveAtOne));
    }

    public static boolean canChildrenScrollDown(View view, PointF pointF, boolean fallback) {
        // A visible view that can still scroll in the positive direction settles the answer as
        // false.
        if (view.canScrollVertically(1) && view.getVisibility() == 0) {
            return false;
        }
        if (view instanceof ViewGroup) {
            if (pointF != null) {
                // Descend into children unless the view scrolls by itself
                if ((view instanceof NestedScrollableChild) || !((view instanceof AbsListView) || (view instanceof ScrollView) || (view instanceof h0_2) || (view instanceof WebView) || (view instanceof w_2))) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    int childCount = viewGroup.getChildCount();
                    PointF childOffset = new PointF();
                    // Children are scanned from last to first, so the one drawn on top wins when
                    // several contain the point, and only that one is checked.
                    while (childCount > 0) {
                        View childAt = viewGroup.getChildAt(childCount - 1);
                        if (!isPointInChild(viewGroup, childAt, pointF.x, pointF.y, childOffset)) {
                            childCount--;
                        } else {
                            Object tag = childAt.getTag(R.id_2.srl_tag);
                            // A tagged child stops the search with false without anything inside
                            // it being examined.
                            if ("fixed".equals(tag) || "fixed-top".equals(tag)) {
                                return false;
                            }
                            // The shared PointF is moved into the child's frame for the recursion
                            // and then moved back for the caller.
                            pointF.offset(childOffset.x, childOffset.y);
                            boolean result = canChildrenScrollDown(childAt, pointF, fallback);
                            pointF.offset(-childOffset.x, -childOffset.y);
                            return result;
                        }
                    }
                }
            }
        }
        // Reached when no child decided: fallback forces true, otherwise the result is whether
        // this view can scroll in the negative direction.
        if (fallback || view.canScrollVertically(-1)) {
            return true;
        }
        return false;
    }

    public static boolean canChildrenScrollUp(View view, PointF pointF) {
        if (view.canScrollVertically(-1) && view.getVisibility() == 0) {
            return false;
        }
        if (view instanceof ViewGroup) {
            if (pointF != null) {
                // Unlike canChildrenScrollDown, this searches any ViewGroup, including list,
                // scroll and web views; children tagged fixed or fixed-bottom end it with false.
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                PointF childOffset = new PointF();
                while (childCount > 0) {
                    View childAt = viewGroup.getChildAt(childCount - 1);
                    if (!isPointInChild(viewGroup, childAt, pointF.x, pointF.y, childOffset)) {
                        childCount--;
                    } else {
                        Object tag = childAt.getTag(R.id_2.srl_tag);
                        if (!"fixed".equals(tag)) {
                            if (!"fixed-bottom".equals(tag)) {
                                pointF.offset(childOffset.x, childOffset.y);
                                boolean result = canChildrenScrollUp(childAt, pointF);
                                pointF.offset(-childOffset.x, -childOffset.y);
                                return result;
                            }
                            return false;
                        }
                        return false;
                    }
                }
            }
        }
        // True when nothing on the path blocks, for example with a null point or a point that hits
        // no visible child.
        return true;
    }

    public static int dpToPx(float f) {
        // Adding 0.5 before truncation rounds positive values: 10 dp at density 2.75 is 27.5, plus
        // 0.5 gives 28 px.
        return (int) ((f * displayDensity) + 0.5f);
    }

    public static boolean isPointInChild(View parent, View child, float x, float y, PointF outOffset) {
        if (child.getVisibility() != 0) {
            return false;
        }
        float[] point = {x, y};
        // Parent scroll is added and the child's position subtracted. For y, with scrollY 100,
        // child top 300 and y 250, the local y is 50, so the stored offset is -200.
        point[0] = parent.getScrollX() - child.getLeft() + x;
        point[1] += (float) (parent.getScrollY() - child.getTop());
        boolean inside = point[0] >= 0.0f && point[1] >= 0.0f && point[0] < ((float) child.getWidth()) && point[1] < ((float) child.getHeight());
        if (inside) {
            outOffset.set(point[0] - x, point[1] - y);
        }
        return inside;
    }

    public static boolean isScrollableView(View view) {
        // Checked first, so a NestedScrollableChild counts as non-scrollable even if it also
        // extends a listed type.
        if (view instanceof NestedScrollableChild) {
            return false;
        }
        return view instanceof NestedScrollableChild ? false : view instanceof AbsListView ? true : view instanceof ScrollView ? true : view instanceof h0_2 ? true : view instanceof WebView ? true : view instanceof w_2 ? true : view instanceof ViewPager ? true : view instanceof a0_2;
    }

    public static int measureHeight(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            // With this default the height is -2, which is not positive, so the height spec below
            // takes the zero branch.
            layoutParams = new ViewGroup.LayoutParams(-1, -2);
        }
        view.measure(ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width), layoutParams.height > 0 ? View.MeasureSpec.makeMeasureSpec(layoutParams.height, 1073741824) : View.MeasureSpec.makeMeasureSpec(0, 0));
        return view.getMeasuredHeight();
    }

    public static float springCurve(float f) {
        float f2 = f * 8.0f;
        // Input is stretched by 8. Below 1 the value is x - (1 - e^-x); for example f = 0.1 gives
        // 0.8 - 0.551 = 0.249. Larger inputs go through BindingDependencies.blend.
        return f2 < 1.0f ? f2 - (1.0f - ((float) Math.exp(-f2))) : BindingDependencies.blend(1.0f, (float) Math.exp(1.0f - f2), 0.63212055f, 0.36787945f);
    }

    @Override
    public final float getInterpolation(float f) {
        float value = springCurve(f) * normalizeScale;
        // Only positive values get the offset, so an input of 0 returns exactly 0, since
        // springCurve(0) is 0.
        return value > 0.0f ? value + offset : value;
    }
}
