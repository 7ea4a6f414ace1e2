package rewarded;

import android.app.Activity;
import android.content.Context;
import admob.OnUserEarnedRewardListener;
import ads.gma.AdsStandIn;

/** Stand-in for Google Mobile Ads' RewardedAd: showing earns the reward before it is dismissed. */
public class RewardedAd {
    private androidx.activity.result.c_2 callback;

    public static void load(Context context, String adUnitId, t4.e_2 request, RewardedAdLoadCallback loadCallback) {
        AdsStandIn.load(adUnitId, () -> loadCallback.onAdLoaded(new RewardedAd()), loadCallback::onAdFailedToLoad2);
    }

    public void setFullScreenContentCallback(androidx.activity.result.c_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        if (callback != null) {
            callback.e();
            callback.d();
        }
        rewardListener.onUserEarnedReward();
        if (callback != null) callback.b();
    }
}
