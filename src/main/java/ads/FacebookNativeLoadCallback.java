package ads;

import android.content.Context;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same steps as GoogleNativeLoadCallback, except the layout comes from the constructor.
 */
public final class FacebookNativeLoadCallback implements h5.b_2.c_2 {
    public final NativeAdLoader manager;
    public final Context context;
    public final FrameLayout frameLayout;
    public final int layoutRes;

    public FacebookNativeLoadCallback(NativeAdLoader loader, Context context, FrameLayout frameLayout, int layoutRes) {
        this.manager = loader;
        this.context = context;
        this.frameLayout = frameLayout;
        this.layoutRes = layoutRes;
    }

    @Override
    public void a(h5.b_2 newAd) {
        NativeAdLoader loader = manager;
        Context context = this.context;
        FrameLayout frameLayout = this.frameLayout;
        int layoutRes = this.layoutRes;
        Intrinsics.checkNotNullParameter(loader, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(frameLayout, "$frameLayout");
        // a() runs on the old ad before the slot is overwritten, then the new ad is stored before
        // rendering.
        h5.b_2 previousAd = NativeAdLoader.nativeAd;
        if (previousAd != null) {
            previousAd.a();
        }

        NativeAdLoader.nativeAd = newAd;
        loader.populateNativeAdView(context, frameLayout, layoutRes);
    }
}
