package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/** Stand-in for Google Mobile Ads' NativeAd with placeholder assets. */
public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public static final class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public boolean destroyed;

    /**
     * Only sets the flag.
     */
    public void destroy() {
        destroyed = true;
    }

    /**
     * Fixed placeholders, not served assets; getMediaContent below always gives null.
     */
    public String getBody() {
        return "Ad body";
    }

    public String getCallToAction() {
        return "INSTALL";
    }

    public String getHeadline() {
        return "Ad headline";
    }

    public Image getIcon() {
        return new Image(new ColorDrawable(0xFF3F51B5));
    }

    public Object getMediaContent() {
        return null;
    }

    public String getPrice() {
        return "Free";
    }

    public Double getStarRating() {
        return 4.0;
    }

    public String getStore() {
        return "Store";
    }
}
