/*
 * A text view whose background is built by RoundDrawables.createBackground from its XML
 * attributes. The superclass receives a default style attribute of 0.
 */
package com.eldero.jmportal.business.jssdk.widget.round;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import round.RoundDrawables;

public class JmRoundTextView extends AppCompatTextView {

    public JmRoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setBackground(RoundDrawables.createBackground(context, attrs));
    }
}
