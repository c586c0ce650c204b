/*
 * A LinearLayout whose background is built once at construction by RoundDrawables.createBackground
 * from its XML attributes.
 */
package com.eldero.jmportal.business.jssdk.widget.round;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import round.RoundDrawables;

public class JmRoundLinearLayout extends LinearLayout {

    public JmRoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(RoundDrawables.createBackground(context, attrs));
    }
}
