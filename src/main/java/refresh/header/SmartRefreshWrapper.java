/*
 * Adapts any View to the a_2 refresh contract by holding the view and, when that view itself
 * implements a_2, forwarding each callback to it. Every forwarding method does nothing, or returns
 * a default, when no component is wrapped or the component is this object, which keeps a wrapper
 * from calling itself. The constructor and onStateChanged also handle one kind wrapped as the
 * other (db.c_2 around d_2, or d_2 around db.c_2) by flipping the view and shifting states.
 * getSpinnerStyle resolves a style and caches it.
 */
package refresh.header;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.k_2;
import com.scwang.smart.refresh.layout.l_2;

import db.a_2;
import db.d_2;
import db.e_2;
import db.f_2;

import app.model.b_2;
import app.model.c_2;

public abstract class SmartRefreshWrapper extends RelativeLayout implements a_2 {

    /**
     * The adapted view; getView returns it, or this wrapper when it is null.
     */
    public final View wrappedView;
    /**
     * The same object as wrappedView when that view implements a_2, otherwise null; every callback
     * is forwarded to it.
     */
    public final a_2 wrappedComponent;
    /**
     * Cached result of getSpinnerStyle, null until it is first resolved.
     */
    public c_2 spinnerStyle;

    public SmartRefreshWrapper(View view) {
        super(view.getContext(), null, 0);
        a_2 component = view instanceof a_2 ? (a_2) view : null;
        this.wrappedView = view;
        this.wrappedComponent = component;
        // A header wrapped as footer (or the reverse) is mirrored vertically for this style
        if ((this instanceof db.c_2) && (component instanceof d_2)) {
            c_2 style = ((SmartRefreshWrapper) component).getSpinnerStyle();
            c_2 options = c_2.f;
            // Only the c_2.f style is flipped, and scaleY -1 mirrors the wrapped view top to
            // bottom; the return ends the constructor after this one flip.
            if (style == options) {
                ((SmartRefreshWrapper) component).getView().setScaleY(-1.0f);
                return;
            }
        }
        if ((this instanceof d_2) && (component instanceof db.c_2)) {
            c_2 style2 = ((SmartRefreshWrapper) component).getSpinnerStyle();
            c_2 options2 = c_2.f;
            if (style2 == options2) {
                ((SmartRefreshWrapper) component).getView().setScaleY(-1.0f);
            }
        }
    }

    public final int onFinish(f_2 layout, boolean success) {
        a_2 component = this.wrappedComponent;
        // Returns 0 when nothing distinct is wrapped; otherwise the wrapped component's value is
        // passed through unchanged.
        if (component == null || component == this) {
            return 0;
        }
        return ((SmartRefreshWrapper) component).onFinish(layout, success);
    }

    public final void onInitialize(e_2 kernel, int height, int maxHeight) {
        a_2 component = this.wrappedComponent;
        // With a wrapped component, initialization is handed over entirely; only a plain view
        // reports its layout-param value a to the kernel through c.
        if (component != null && component != this) {
            ((SmartRefreshWrapper) component).onInitialize(kernel, height, maxHeight);
            return;
        }
        View view = this.wrappedView;
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Only k_2 layout params carry this value, so any other params leave the kernel
            // uncalled.
            if (layoutParams instanceof k_2) {
                int paramValue = ((k_2) layoutParams).a;
                ((l_2) kernel).c(this, paramValue);
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Besides identity from super.equals, an a_2 whose getView returns the very same View
        // instance also counts as equal.
        if (super.equals(other)) {
            return true;
        }
        if (other instanceof a_2) {
            return getView() == ((SmartRefreshWrapper) other).getView();
        }
        return false;
    }

    public final void onLoadStart(f_2 layout, int height, int maxHeight) {
        a_2 component = this.wrappedComponent;
        if (component == null || component == this) {
            return;
        }
        ((SmartRefreshWrapper) component).onLoadStart(layout, height, maxHeight);
    }

    public final void onPulling(float percent, int offset, int maxOffset) {
        a_2 component = this.wrappedComponent;
        if (component == null || component == this) {
            return;
        }
        ((SmartRefreshWrapper) component).onPulling(percent, offset, maxOffset);
    }

    public final void onRefreshStart(f_2 layout, int height, int maxHeight) {
        a_2 component = this.wrappedComponent;
        if (component == null || component == this) {
            return;
        }
        ((SmartRefreshWrapper) component).onRefreshStart(layout, height, maxHeight);
    }

    public final void onReleasing(float percent, int offset, int height, int maxHeight, boolean dragging) {
        a_2 component = this.wrappedComponent;
        if (component == null || component == this) {
            return;
        }
        ((SmartRefreshWrapper) component).onReleasing(percent, offset, height, maxHeight, dragging);
    }

    @Override
    public final void onStateChanged(f_2 layout, b_2 oldState, b_2 newState) {
        a_2 component = this.wrappedComponent;
        if (component == null || component == this) {
            return;
        }
        // Shift states by one so a wrapped header sees header states inside a footer, and vice versa
        if ((this instanceof db.c_2) && (component instanceof d_2)) {
            // Example: a state at ordinal 5 with flag b set and flag c clear is passed on as the
            // state at ordinal 4, the one declared just before it in b_2.
            if (oldState.b && oldState.b && !oldState.c) {
                oldState = b_2.values()[oldState.ordinal() - 1];
            }
            if (newState.b && newState.b && !newState.c) {
                newState = b_2.values()[newState.ordinal() - 1];
            }
        } else if ((this instanceof d_2) && (component instanceof db.c_2)) {
            // The other direction moves states with flag a set and flag c clear one ordinal up, so
            // ordinal 2 becomes 3.
            if (oldState.a && oldState.a && !oldState.c) {
                oldState = b_2.values()[oldState.ordinal() + 1];
            }
            if (newState.a && newState.a && !newState.c) {
                newState = b_2.values()[newState.ordinal() + 1];
            }
        }
        ((SmartRefreshWrapper) component).onStateChanged(layout, oldState, newState);
    }

    public void setPrimaryColors(@ColorInt int... colors) {
        a_2 component = this.wrappedComponent;
        if (component == null || component == this) {
            return;
        }
        ((SmartRefreshWrapper) component).setPrimaryColors(colors);
    }

    public final boolean isWrappedEnabled() {
        a_2 component = this.wrappedComponent;
        // False when nothing distinct is wrapped; otherwise the answer comes from the wrapped
        // component.
        return component != null && component != this && ((SmartRefreshWrapper) component).isWrappedEnabled();
    }

    public final boolean applyFooterState(boolean value) {
        a_2 component = this.wrappedComponent;
        // Hands off only to a db.c_2 component; any other wrapped value, or none, gives false.
        return (component instanceof db.c_2) && ((SmartRefreshWrapper) component).applyFooterState(value);
    }

    @NonNull
    public View getView() {
        View view = this.wrappedView;
        if (view == null) {
            return this;
        }
        return view;
    }

    @NonNull
    public c_2 getSpinnerStyle() {
        // Resolution order is the cached style, then the wrapped component's style (not cached
        // here), then the style from k_2 layout params (stored even when null), then the height
        // rule, then c_2.c.
        c_2 options = this.spinnerStyle;
        if (options != null) {
            return options;
        }
        a_2 component = this.wrappedComponent;
        if (component != null && component != this) {
            return ((SmartRefreshWrapper) component).getSpinnerStyle();
        }
        View view = this.wrappedView;
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof k_2) {
                c_2 options2 = ((k_2) layoutParams).b;
                this.spinnerStyle = options2;
                if (options2 != null) {
                    return options2;
                }
            }
            if (layoutParams != null) {
                int height = layoutParams.height;
                // Zero or match-parent height picks the first style with the flag set
                if (height == 0 || height == -1) {
                    c_2[] styles = c_2.g;
                    // Only the first five entries of c_2.g are scanned; with height -1 and only
                    // the third entry flagged b, the third style is chosen and cached.
                    for (int i = 0; i < 5; i++) {
                        c_2 options3 = styles[i];
                        if (options3.b) {
                            this.spinnerStyle = options3;
                            return options3;
                        }
                    }
                }
            }
        }
        // Reached when nothing above yields a style, for example when there are no layout params
        // or the height is wrap-content (-2); the fallback is cached too.
        c_2 options4 = c_2.c;
        this.spinnerStyle = options4;
        return options4;
    }
}
