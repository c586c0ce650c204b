/*
 * A button whose background is built by RoundDrawables.createBackground from the XML attributes
 * used to inflate it, replacing the default button background.
 */
package com.eldero.jmportal.business.jssdk.widget.round;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import round.RoundDrawables;

public class JmRoundButton extends AppCompatButton {

    public JmRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(RoundDrawables.createBackground(context, attrs));
    }

}
