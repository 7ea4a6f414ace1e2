package d6;

import android.graphics.drawable.Drawable;

/** Stand-in for Google Mobile Ads' NativeAd.Image: b is its drawable. */
public final class ov {
    public final Drawable b;

    public ov(Drawable drawable) {
        this.b = drawable;
    }
}
