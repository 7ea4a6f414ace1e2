package com.google.android.material.circularreveal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Stand-in for Material's CircularRevealLinearLayout: a plain LinearLayout. */
public class CircularRevealLinearLayout extends LinearLayout {
    public CircularRevealLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
