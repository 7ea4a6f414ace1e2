package com.facebook.ads;

import android.content.Context;
import android.view.View;
import java.util.List;
import ads.gma.AdsStandIn;

/** Stand-in for Facebook Audience Network's NativeAd, with placeholder assets. */
public class NativeAd extends NativeAdBase {
    private final String placementId;
    private NativeAdListener listener;
    public View registeredView;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public final class LoadConfigBuilder {
        public LoadConfigBuilder withAdListener(NativeAdListener adListener) {
            listener = adListener;
            return this;
        }

        /**
         * The flag is ignored here.
         */
        public LoadConfigBuilder withMediaCacheFlag(MediaCacheFlag flag) {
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
            if (listener == null) return;
            if (AdsStandIn.hasId(placementId)) {
                listener.onAdLoaded(this);
                listener.onMediaDownloaded(this);
            } else {
                listener.onError(this, new AdError(1001, "No fill"));
            }
        });
    }

    public void unregisterView() {
        registeredView = null;
    }

    /**
     * Fixed placeholder text, here and in the getters below, not the served ad's assets.
     */
    public String getAdvertiserName() {
        return "Advertiser";
    }

    public String getAdBodyText() {
        return "Ad body";
    }

    public String getAdSocialContext() {
        return "Social context";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "INSTALL";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /**
     * Only records the view; media, icon and clickable views are ignored.
     */
    public void registerViewForInteraction(View view, MediaView media, MediaView icon, List<View> clickableViews) {
        registeredView = view;
    }
}
