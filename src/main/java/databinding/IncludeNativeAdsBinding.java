/*
 * Finds the three views of the native-ad slot under a given root once, at bind time, and keeps
 * them in final fields.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import com.apps.roblox.skins.R;

/** The views of the native-ad slot. */
public final class IncludeNativeAdsBinding {
    public final View nativeAdLayout;
    public final FrameLayout nativeAdContainer;
    public final FrameLayout nativeAdPlaceholder;

    /**
     * findViewById returns null for an id that is not in root's tree, so any of these fields may
     * be null.
     */
    private IncludeNativeAdsBinding(View root) {
        nativeAdLayout = root.findViewById(R.id.nativeAdLayout);
        nativeAdContainer = root.findViewById(R.id.nativeAdContainer);
        nativeAdPlaceholder = root.findViewById(R.id.nativeAdPlaceholder);
    }

    public static IncludeNativeAdsBinding bind(View root) {
        return new IncludeNativeAdsBinding(root);
    }
}
