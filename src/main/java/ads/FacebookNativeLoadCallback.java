/*
 * Receives Google native ads built through NativeAdLoader. It swaps each one into the loader's
 * static nativeAd slot, destroying the previous ad, and then asks the loader to fill the frame
 * using the layout resource chosen by whoever built this callback.
 */
package ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookNativeLoadCallback implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdLoader manager;
    public final Context context;
    public final FrameLayout frameLayout;
    public final int layoutRes;

    /**
     * The layout is supplied by the caller here, whereas GoogleNativeLoadCallback fixes it to the
     * Google container.
     */
    public FacebookNativeLoadCallback(NativeAdLoader loader, Context context, FrameLayout frameLayout, int layoutRes) {
        this.manager = loader;
        this.context = context;
        this.frameLayout = frameLayout;
        this.layoutRes = layoutRes;
    }

    @Override
    public void onNativeAdLoaded(NativeAd newAd) {
        NativeAdLoader loader = manager;
        Context context = this.context;
        FrameLayout frameLayout = this.frameLayout;
        int layoutRes = this.layoutRes;
        // These checks run on the captured fields each time an ad arrives, so a callback built
        // with a null loader, context or frame throws here before the shared slot is touched.
        Intrinsics.checkNotNullParameter(loader, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(frameLayout, "$frameLayout");
        // destroy() runs on the old ad before the slot is overwritten, then the new ad is stored
        // before rendering.
        NativeAd previousAd = NativeAdLoader.nativeAd;
        if (previousAd != null) {
            previousAd.destroy();
        }

        // The slot is static, so it holds one native ad for all loaders; a later load from either
        // load callback destroys the ad stored here.
        NativeAdLoader.nativeAd = newAd;
        loader.populateNativeAdView(context, frameLayout, layoutRes);
    }
}
