package com.facebook.ads;

import android.content.Context;
import ads.gma.AdsStandIn;

/** Stand-in for Facebook Audience Network's InterstitialAd. */
public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public final class LoadConfigBuilder {
        public LoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
            listener = adListener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig();
        }
    }

    public static final class LoadConfig {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        AdsStandIn.post(() -> {
            if (AdsStandIn.hasId(placementId)) {
                loaded = true;
                if (listener != null) listener.onAdLoaded(this);
            } else if (listener != null) {
                listener.onError(this, new AdError(1001, "No fill"));
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Never true here, unlike a real ad that has expired.
     */
    public boolean isAdInvalidated() {
        return false;
    }

    /**
     * All three callbacks fire at once; the real ad is dismissed only when the user closes it.
     */
    public boolean show() {
        if (!loaded) return false;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
            listener.onInterstitialDismissed(this);
        }
        return true;
    }
}
