package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import admob.OnUserEarnedRewardListener;
import ads.gma.AdsStandIn;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/** Stand-in for Google Mobile Ads' RewardedAd: showing earns the reward before it is dismissed. */
public class RewardedAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        AdsStandIn.load(adUnitId, () -> loadCallback.onAdLoaded(new RewardedAd()), loadCallback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Runs synchronously and always rewards; the real ad rewards after watching and dismisses when
     * closed.
     */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        rewardListener.onUserEarnedReward();
        if (callback != null) callback.onAdDismissedFullScreenContent();
    }
}
