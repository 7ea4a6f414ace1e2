package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for AppCompat's AppCompatImageView: a plain ImageView. */
public class p_2 extends ImageView {
    public p_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
