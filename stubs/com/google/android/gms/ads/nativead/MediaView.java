package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for Google Mobile Ads' MediaView: holds the ad's media content. */
public class MediaView extends FrameLayout {
    public Object mediaContent;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the content; nothing is drawn.
     */
    public void setMediaContent(Object content) {
        this.mediaContent = content;
    }
}
