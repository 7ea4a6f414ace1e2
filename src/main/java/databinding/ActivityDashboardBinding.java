/*
 * Holds the dashboard screen's views, all handed in through the constructor, which does no lookup
 * or inflation of its own. The fields are final, so a binding stays tied to the views it was built
 * with.
 */
package databinding;

import com.apps.roblox.skins.slider.LoopingViewPager;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/** The views of the dashboard layout that its code uses. */
public final class ActivityDashboardBinding {
    public final CircularRevealLinearLayout root;
    public final MaterialCardView bannerLayouts;
    /**
     * A LoopingViewPager, the type AutoScroller drives.
     */
    public final LoopingViewPager bannerViewPager;
    public final CircularRevealRelativeLayout calculator;
    public final CircularRevealRelativeLayout code;
    /**
     * A nested binding rather than a view: the three views of the native-ad slot are reached
     * through it.
     */
    public final IncludeNativeAdsBinding includeNativeAds;
    public final ShapeableImageView settingButton;
    public final CircularRevealRelativeLayout skins;
    public final MaterialTextView title;

    /**
     * Arguments are stored as given, with no null checks, so a missing view only shows up when its
     * field is used.
     */
    public ActivityDashboardBinding(CircularRevealLinearLayout root, MaterialCardView bannerLayouts, LoopingViewPager bannerViewPager, CircularRevealRelativeLayout calculator, CircularRevealRelativeLayout code, IncludeNativeAdsBinding includeNativeAds, ShapeableImageView settingButton, CircularRevealRelativeLayout skins, MaterialTextView title) {
        this.root = root;
        this.bannerLayouts = bannerLayouts;
        this.bannerViewPager = bannerViewPager;
        this.calculator = calculator;
        this.code = code;
        this.includeNativeAds = includeNativeAds;
        this.settingButton = settingButton;
        this.skins = skins;
        this.title = title;
    }
}
