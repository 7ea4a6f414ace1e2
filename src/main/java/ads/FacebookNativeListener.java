/*
 * Handles Facebook native ad events for a NativeAdLoader. On a successful load it renders the ad
 * into the given FrameLayout with the Facebook container layout, but only if the event's ad is the
 * same instance this listener was built with. On failure it counts the Facebook error on the
 * loader and, while Google has failed fewer than 3 times, asks the loader to load a Google native
 * ad into the same frame with the Google container layout. Every other event is only logged.
 */
package ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import com.apps.roblox.skins.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

public final class FacebookNativeListener implements NativeAdListener {
    public final NativeAdLoader manager;
    public final Context context;
    public final String placementId;
    public final FrameLayout frameLayout;
    public final int layoutRes;
    public final NativeAd nativeAd;
    public final int facebookLayoutRes;

    public FacebookNativeListener(NativeAdLoader manager, Context context, String str, FrameLayout frameLayout, NativeAd nativeAd) {
        this.manager = manager;
        this.context = context;
        this.placementId = str;
        this.frameLayout = frameLayout;
        // The Google container is used only for the fallback load in onError; facebookLayoutRes is
        // the one used to render a successful Facebook ad.
        this.layoutRes = R.layout.container_google_native;
        this.nativeAd = nativeAd;
        this.facebookLayoutRes = R.layout.container_facebook_native;
    }

  @Override
  public void onAdClicked(Ad ad) {
    Intrinsics.checkNotNullParameter(ad, "ad");
    Log.e("AdsTAG-Native-Facebook", "Native ad clicked!");
  }

  @Override
  public void onAdLoaded(Ad ad) {
    Intrinsics.checkNotNullParameter(ad, "ad");
    Log.e("AdsTAG-Native-Facebook", "Native ad is loaded and ready to be displayed!");
    NativeAd loadedAd = nativeAd;
    // The reference comparison skips rendering for any ad other than the one this listener was
    // attached to; if nativeAd was null, nothing is ever rendered from here.
    if (loadedAd != null && loadedAd == ad) {
      manager.renderFacebookAd(context, loadedAd, frameLayout, facebookLayoutRes);
    }

  }

    @Override
    public void onError(Ad ad, AdError adError) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(adError, "adError");
        Log.e("AdsTAG-Native-Facebook", "Native ad failed to load: " + adError.getErrorMessage());
        // GoogleNativeListener reads this counter and stops falling back to Facebook once it
        // reaches 3.
        manager.facebookFailureCount = manager.facebookFailureCount + 1;

        // For example, googleFailureCount 2 starts a Google load, and 3 only writes the log line.
        if (manager.googleFailureCount < 3) {
            manager.loadGoogleAd(context, placementId, frameLayout, layoutRes);
        } else {
            Log.e("AdsTAG-Native-Google", "Native ads are frequently loaded.");
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log.e("AdsTAG-Native-Facebook", "Native ad impression logged!");
    }

  @Override
  public void onMediaDownloaded(Ad ad) {
    Intrinsics.checkNotNullParameter(ad, "ad");
    Log.e("AdsTAG-Native-Facebook", "Native ad finished downloading all assets.");
  }
}
