/*
 * Receives Google native ads built through NativeAdLoader. It destroys any ad held in the loader's
 * static nativeAd slot, stores the new one there and asks the loader to fill the frame. Unlike
 * FacebookNativeLoadCallback, it always uses the Google container layout.
 */
package ads;

import android.content.Context;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import com.apps.roblox.skins.R;
import com.google.android.gms.ads.nativead.NativeAd;

public final class GoogleNativeLoadCallback implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdLoader manager;
    public final Context context;
    public final FrameLayout frameLayout;
    public final int layoutRes;

  public GoogleNativeLoadCallback(NativeAdLoader loader, Context context, FrameLayout frameLayout) {
    this.manager = loader;
    this.context = context;
    this.frameLayout = frameLayout;
    // The layout is fixed here, so callers cannot pick a different container for this path.
    this.layoutRes = R.layout.container_google_native;
    }

    @Override
    public void onNativeAdLoaded(NativeAd newAd) {

              NativeAdLoader loader = manager;
              Context context = this.context;
              FrameLayout frameLayout = this.frameLayout;
              int layoutRes = this.layoutRes;
              // These checks run on the captured fields each time an ad arrives, so a callback
              // built with a null loader, context or frame throws before the shared slot changes.
              Intrinsics.checkNotNullParameter(loader, "this$0");
              Intrinsics.checkNotNullParameter(context, "$context");
              Intrinsics.checkNotNullParameter(frameLayout, "$frameLayout");

              // destroy() runs on the old ad before the static slot is overwritten, so the old
              // reference is never dropped first.
              NativeAd previousAd = NativeAdLoader.nativeAd;
              if (previousAd != null) {
                  previousAd.destroy();
              }

              // Both load callbacks write this one static slot, so whichever ad arrives last owns
              // it.
              NativeAdLoader.nativeAd = newAd;
              loader.populateNativeAdView(context, frameLayout, layoutRes);
          }

}
