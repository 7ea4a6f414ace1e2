package com.google.android.material.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for Material's MaterialCardView: a plain FrameLayout. */
public class MaterialCardView extends FrameLayout {
    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
