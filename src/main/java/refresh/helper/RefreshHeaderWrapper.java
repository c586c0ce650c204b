/*
 * Presents a wrapped View as a header component by handing the view straight to the wrapper
 * superclass.
 */
package refresh.helper;

import android.view.View;

import refresh.header.SmartRefreshWrapper;
import refreshapi.HeaderComponent;

public final class RefreshHeaderWrapper extends SmartRefreshWrapper implements HeaderComponent {
    public RefreshHeaderWrapper(View wrapper) {
        super(wrapper);
    }
}
