package com.eldero.jmportal.business.jssdk.widget.round;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.u_2;

import round.RoundDrawables;

public class JmRoundButton extends u_2 {

    public JmRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Replaces whatever background the superclass set with one built from these XML
        // attributes.
        setBackground(RoundDrawables.createBackground(context, attrs));
    }

}
