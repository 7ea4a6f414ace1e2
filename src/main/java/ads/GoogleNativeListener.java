/*
 * Listens to a Google native ad request for a NativeAdLoader. It does not override onAdLoaded; it
 * logs clicks and impressions. On failure it counts the error on the loader and, while Facebook
 * has failed fewer than 3 times, asks the loader to load a Facebook native ad into the same frame.
 */
package ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.apps.roblox.skins.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class GoogleNativeListener extends AdListener {
    public final NativeAdLoader manager;
    public final Context context;
    public final String placementId;
    public final FrameLayout frameLayout;
    public final int layoutRes;

    public GoogleNativeListener(NativeAdLoader manager, Context context, String str, FrameLayout frameLayout) {
        this.manager = manager;
        this.context = context;
        this.placementId = str;
        this.frameLayout = frameLayout;
        // The Facebook container is used only for the fallback load in onAdFailedToLoad.
        this.layoutRes = R.layout.container_facebook_native;
    }

    @Override
    public void onAdClicked() {
        Log.e("AdsTAG-Native-Google", "Native ad clicked!");
    }

  @Override
  public void onAdFailedToLoad(LoadAdError adError) {
    Log.e("AdsTAG-Native-Google", adError.getMessage());
    manager.googleFailureCount =
        manager.googleFailureCount + 1;
    // For example, with facebookFailureCount at 3 only the log line is written, and the frame is
    // not touched by this listener.
    if (manager.facebookFailureCount < 3) {
      manager.loadFacebookAd(context, placementId, frameLayout, layoutRes);
    } else {
      Log.e("AdsTAG-Native-Facebook", "Native ads are frequently loaded.");
    }
  }

    @Override
    public void onAdImpression() {
        Log.e("AdsTAG-Native-Google", "Native ad impression logged!");
    }

}
