/*
 * Holds the views of one code row: the root, a copy image and a copy text.
 */
package databinding;

import android.view.View;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/** The views of one code row (layout item_code). */
public final class CodeItemBinding {
    /**
     * Stored as plain View even though the constructor takes the exact widget types, so
     * widget-specific calls need a cast.
     */
    public final View root;
    public final View copyImage;
    public final View copyText;

    public CodeItemBinding(CircularRevealLinearLayout root, ShapeableImageView copyImage, MaterialTextView copyText) {
        this.root = root;
        this.copyImage = copyImage;
        this.copyText = copyText;
    }
}
