/*
 * Presents a wrapped View as a footer component by handing the view straight to the wrapper
 * superclass.
 */
package refresh.helper;

import android.view.View;

import refresh.header.SmartRefreshWrapper;
import refreshapi.FooterComponent;

public final class RefreshFooterWrapper extends SmartRefreshWrapper implements FooterComponent {
    public RefreshFooterWrapper(View wrapper) {
        super(wrapper);
    }
}
