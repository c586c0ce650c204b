/*
 * Tracks a refresh layout's content view and the inner view that really scrolls, and moves them by
 * the layout's drag offset. attachFixedViews runs a breadth-first search for the scroll target and
 * hooks CoordinatorLayout app bars to this helper. When fixed top or bottom views are given, it
 * also re-parents the content into a new FrameLayout that holds them. translateFixedViews shifts
 * the content and the fixed views, prepareScroll and onAnimationUpdate let an animator scroll the
 * target by deltas, and canRefresh and canLoadMore combine the flags with state checks on the
 * wrapper.
 */
package refresh.helper;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.a0_2;
import androidx.core.view.w_2;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.kernel.R;
import com.scwang.smart.refresh.layout.l_2;

import component.RefreshStateChecker;
import refreshapi.LayoutController;
import refreshapi.LayoutHost;
import refreshapi.ScrollContent;
import refreshlistener.CoordinatorCallback;
import ui.refresh.LayoutBridge;
import refreshutil.RefreshViewUtils;

import java.util.ArrayList;
import java.util.LinkedList;

public final class RefreshScrollHelper implements ScrollContent, CoordinatorCallback, ValueAnimator.AnimatorUpdateListener {
    /**
     * The constructor's view. Unlike scrollView and wrapperView it is never replaced, and
     * translateFixedViews looks up header and footer ids inside it.
     */
    public final View contentView;
    public View fixedBottomView;
    public View fixedTopView;
    public boolean enableRefresh = true;
    public boolean enableLoadMore = true;
    /**
     * Replaced by attachFixedViews with the view its search settles on, and scrolled by
     * onAnimationUpdate.
     */
    public View scrollView;
    /**
     * The last animated value already applied, which turns absolute animator values into per-frame
     * deltas.
     */
    public int scrollOffset = 0;
    /**
     * Becomes the new FrameLayout once fixed views are attached; the state checks inspect this
     * view.
     */
    public View wrapperView;
    public RefreshStateChecker stateHelper = new RefreshStateChecker();

    public RefreshScrollHelper(@NonNull View targetView) {
        this.scrollView = targetView;
        this.contentView = targetView;
        this.wrapperView = targetView;
    }

    /**
     * Children are tried from last to first, so later-drawn views win. A hit child that is
     * scrollable and not a ViewPager is returned directly; any other hit is searched recursively,
     * and a search that finds nothing deeper, even on a plain leaf view, yields originalView.
     * point is shifted into the child's space only for the recursive call and then restored, so
     * the caller sees it unchanged.
     */
    public static View findTouchTarget(View view, PointF point, View originalView) {
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            int childCount = vg.getChildCount();
            PointF localPoint = new PointF();
            while (true) {
                if (childCount <= 0) {
                    break;
                }
                childCount--;
                View child = vg.getChildAt(childCount);
                if (RefreshViewUtils.isPointInChild(vg, child, point.x, point.y, localPoint)) {
                    if ((child instanceof ViewPager) || !RefreshViewUtils.isScrollableView(child)) {
                        point.offset(localPoint.x, localPoint.y);
                        child = findTouchTarget(child, point, originalView);
                        point.offset(-localPoint.x, -localPoint.y);
                    }
                    return child;
                }
            }
        }
        return originalView;
    }

    /**
     * A header found by resTopId takes positive offsets and a footer found by resBottomId takes
     * negative ones; -1 means no id. If either takes the offset the content stays at 0, otherwise
     * the whole content moves. Example: current 120 with a header gives header 120, content 0,
     * fixedTopView 120 and fixedBottomView 0. Current -80 with no ids gives content -80 and
     * fixedBottomView -80.
     */
    public final void translateFixedViews(int current, int resTopId, int resBottomId) {
        View content = this.contentView;
        boolean handled = false;
        if (resTopId != -1) {
            View header = content.findViewById(resTopId);
            if (header != null) {
                if (current > 0) {
                    handled = true;
                    header.setTranslationY(current);
                } else {
                    if (header.getTranslationY() > 0.0f) {
                        header.setTranslationY(0.0f);
                    }
                }
            }
        }
        if (resBottomId != -1) {
            View footer = content.findViewById(resBottomId);
            if (footer != null) {
                if (current < 0) {
                    handled = true;
                    footer.setTranslationY(current);
                } else {
                    if (footer.getTranslationY() < 0.0f) {
                        footer.setTranslationY(0.0f);
                    }
                }
            }
        }
        if (!handled) {
            content.setTranslationY(current);
        } else {
            content.setTranslationY(0.0f);
        }
        View view = this.fixedTopView;
        if (view != null) {
            view.setTranslationY(Math.max(0, current));
        }
        View view2 = this.fixedBottomView;
        if (view2 != null) {
            view2.setTranslationY(Math.min(0, current));
        }
    }

    /**
     * Returns this with current recorded as the starting animator value only if scrollView can
     * still move that way: negative needs content below, positive needs content above. Zero, a
     * null scrollView or an edge already reached return null and leave scrollOffset unchanged.
     */
    public final RefreshScrollHelper prepareScroll(int current) {
        View view = this.scrollView;
        if (view != null && current != 0 && (current < 0 && view.canScrollVertically(1) || current > 0 && this.scrollView.canScrollVertically(-1))) {
            this.scrollOffset = current;
            return this;
        }
        return null;
    }

    /**
     * On the first pass the search may pick wrapperView itself. While the pick is an a0_2 that is
     * not a w_2, the search repeats inside it, skipping the pick itself, and it stops when nothing
     * deeper is found; that last pick becomes scrollView.
     */
    public final void attachFixedViews(LayoutController refreshLayout, View fixedTop, View fixedBottom) {
        View currentView = this.wrapperView;
        boolean isInEditMode = currentView.isInEditMode();
        View scrollTestView;
        // Keep searching inside nested scrolling parents that are not nested scrolling children
        for (scrollTestView = null; scrollTestView == null || (scrollTestView instanceof a0_2 && !(scrollTestView instanceof w_2)); scrollTestView = currentView) {
            boolean findScrollableChild = scrollTestView == null;
            LinkedList<View> viewList = new LinkedList<>();
            viewList.add(currentView);
            View targetView = null;
            while (viewList.size() > 0 && targetView == null) {
                View childView = viewList.poll();
                if (childView != null) {
                    if ((findScrollableChild || childView != currentView) && RefreshViewUtils.isScrollableView(childView)) {
                        targetView = childView;
                    } else if (childView instanceof ViewGroup) {
                        ViewGroup childGroup = (ViewGroup) childView;
                        for (int j = 0; j < childGroup.getChildCount(); j++) {
                            viewList.add(childGroup.getChildAt(j));
                        }
                    }
                }
            }
            if (targetView == null) {
                targetView = currentView;
            }
            if (targetView == scrollTestView) {
                break;
            }
            try {
                // The refresh layout's nested scrolling is turned off, and each direct
                // AppBarLayout child gets a LayoutBridge to this helper in its h list. Errors are
                // printed and skipped so the search can go on.
                if (!isInEditMode && (targetView instanceof CoordinatorLayout)) {
                    l_2 layout = (l_2) refreshLayout;
                    layout.a.setEnableNestedScroll(false);
                    ViewGroup cl = (ViewGroup) targetView;
                    int i = cl.getChildCount();
                    while (--i >= 0) {
                        View child = cl.getChildAt(i);
                        if (child instanceof AppBarLayout) {
                            AppBarLayout appBarLayout = (AppBarLayout) child;
                            LayoutBridge bridge = new LayoutBridge(this);
                            if (appBarLayout.h == null) {
                                appBarLayout.h = new ArrayList<>();
                            }
                            if (!appBarLayout.h.contains(bridge)) {
                                appBarLayout.h.add(bridge);
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            currentView = targetView;
        }
        if (scrollTestView != null) {
            this.scrollView = scrollTestView;
        }
        if (fixedTop == null && fixedBottom == null) {
            return;
        }
        this.fixedTopView = fixedTop;
        this.fixedBottomView = fixedBottom;
        // Wrap the content in a FrameLayout that also holds the fixed views
        FrameLayout newContent = new FrameLayout(this.wrapperView.getContext());
        l_2 kernelLayout = (l_2) refreshLayout;
        int index = kernelLayout.a.getLayout().indexOfChild(this.wrapperView);
        LayoutHost host = kernelLayout.a;
        host.getLayout().removeView(this.wrapperView);
        newContent.addView(this.wrapperView, 0, new ViewGroup.LayoutParams(-1, -1));
        // This is read after the addView above, so these are the match-parent params just given,
        // not the original ones.
        ViewGroup.LayoutParams layoutParams = this.wrapperView.getLayoutParams();
        host.getLayout().addView(newContent, index, layoutParams);
        this.wrapperView = newContent;
        if (fixedTop != null) {
            // A Space takes the fixed view's old index so the original spacing stays. The Space
            // and the moved view share lpHeader, whose height is now the measured height.
            fixedTop.setTag(R.id_2.srl_tag, "fixed-top");
            ViewGroup.LayoutParams lpHeader = fixedTop.getLayoutParams();
            ViewGroup headerParent = (ViewGroup) fixedTop.getParent();
            int index1 = headerParent.indexOfChild(fixedTop);
            headerParent.removeView(fixedTop);
            lpHeader.height = RefreshViewUtils.measureHeight(fixedTop);
            headerParent.addView(new Space(this.wrapperView.getContext()), index1, lpHeader);
            newContent.addView(fixedTop, 1, lpHeader);
        }
        if (fixedBottom != null) {
            fixedBottom.setTag(R.id_2.srl_tag, "fixed-bottom");
            ViewGroup.LayoutParams lpFooter = fixedBottom.getLayoutParams();
            ViewGroup footerParent = (ViewGroup) fixedBottom.getParent();
            int index2 = footerParent.indexOfChild(fixedBottom);
            footerParent.removeView(fixedBottom);
            // The params are copied before the height changes, so the moved footer keeps its own
            // height while the Space gets the measured one. Gravity 80 is Gravity.BOTTOM, and
            // since the top view is then pushed to index 2, it draws over the footer.
            FrameLayout.LayoutParams lpContent = new FrameLayout.LayoutParams(lpFooter);
            lpFooter.height = RefreshViewUtils.measureHeight(fixedBottom);
            footerParent.addView(new Space(this.wrapperView.getContext()), index2, lpFooter);
            lpContent.gravity = 80;
            newContent.addView(fixedBottom, 1, lpContent);
        }
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Example: with scrollOffset 0, values 10 then 25 scroll by 10 and then 15, and a scaleY
        // of -1 reverses both.
        int dy = ((Integer) animation.getAnimatedValue()).intValue();
        try {
            float offset = (dy - this.scrollOffset) * this.scrollView.getScaleY();
            View view = this.scrollView;
            // AbsListView is moved with scrollListBy, since its list content does not scroll
            // through View.scrollBy.
            if (view instanceof AbsListView) {
                AbsListView absListView = (AbsListView) view;
                float f = RefreshViewUtils.displayDensity;
                absListView.scrollListBy((int) offset);
            } else {
                view.scrollBy(0, (int) offset);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // This is updated even when scrolling threw, so a missed delta is not replayed on the next
        // frame.
        this.scrollOffset = dy;
    }

    /**
     * Both checks need the flag and the checker's verdict on wrapperView, which may by now be the
     * FrameLayout wrapper.
     */
    public final boolean canLoadMore() {
        return this.enableLoadMore && this.stateHelper.canLoadMore(this.wrapperView);
    }

    public final boolean canRefresh() {
        return this.enableRefresh && this.stateHelper.canRefresh(this.wrapperView);
    }
}
