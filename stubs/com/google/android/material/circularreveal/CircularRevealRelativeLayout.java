package com.google.android.material.circularreveal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** Stand-in for Material's CircularRevealRelativeLayout: a plain RelativeLayout. */
public class CircularRevealRelativeLayout extends RelativeLayout {
    public CircularRevealRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
