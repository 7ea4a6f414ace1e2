/*
 * Inflates one skin row and finds its like, lock, image and text views once. Callers then use the
 * fields instead of searching the tree again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.apps.roblox.skins.R;

/** The views of one skin row. */
public final class SkinItemBinding {
    public final View rootView;
    public final View likeContainer;
    /**
     * Typed as AppCompatImageView, so a view of another class under likeIcon fails with
     * ClassCastException in the constructor.
     */
    public final AppCompatImageView likeIcon;
    public final View lockIcon;
    public final ImageView skinImage;
    public final TextView titleText;
    public final TextView infoText;
    public final TextView detailText;

    private SkinItemBinding(View root) {
        rootView = root;
        likeContainer = root.findViewById(R.id.likeContainer);
        likeIcon = root.findViewById(R.id.likeIcon);
        lockIcon = root.findViewById(R.id.lockIcon);
        skinImage = root.findViewById(R.id.skinImage);
        titleText = root.findViewById(R.id.titleText);
        infoText = root.findViewById(R.id.infoText);
        detailText = root.findViewById(R.id.detailText);
    }

    public static SkinItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent lends its layout params to the row's root, while attachToRoot false leaves adding
        // the row to the caller.
        return new SkinItemBinding(inflater.inflate(R.layout.skin_item, parent, false));
    }
}
