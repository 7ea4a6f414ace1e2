/*
 * Only the (Context, AttributeSet) constructor exists here; AppCompat's class also has (Context)
 * and (Context, AttributeSet, int) constructors.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for AppCompat's AppCompatImageView: a plain ImageView. */
public class AppCompatImageView extends ImageView {
    public AppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
