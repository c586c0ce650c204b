// Stand-in for the Android-PickerView WheelView (com.contrarywind:wheelview), which no registry
// here serves: a plain View under the real class name, enough for the layouts that declare it.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
