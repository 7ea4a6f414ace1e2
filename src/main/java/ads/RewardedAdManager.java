package ads;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;

import java.util.Objects;

import rewarded.RewardedAd;
import rewarded.RewardedAdLoadCallback;

import admob.AdError2;
import admob.AdRequest;

public final class RewardedAdManager {
    public String message;

    public String title;

    public RewardedAd rewardedAd = null;
    public CountDownTimer countDownTimer;

    public boolean timerRunning = false;

    public int secondsLeft = 5;
    public int progress = 100;


    // loading ads here
    public void loadRewardedAd(Context context, String adID) {
        if (this.rewardedAd == null) {
            AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
            AdRequest adRequest = new AdRequest(builder);
            Objects.requireNonNull(adID);
            RewardedAd.load(context, adID, adRequest, new RewardedAdLoadCallback() {
                @Override
                public final void onAdFailedToLoad2(AdError2 loadAdError) {
                    Log.e("AdsTAG-Reward-Google", "Rewarded ad failed to load." + loadAdError.message);
                    rewardedAd = null;
                }

                @Override
                public final void onAdLoaded(Object rewardedAd) {
                    RewardedAd rewardedAd2 = (RewardedAd) rewardedAd;
                    Log.e("AdsTAG-Reward-Google", "Rewarded ad is loaded and ready to show!");
                    RewardedAdManager.this.rewardedAd = rewardedAd2;
                }
            });
        }

    }

    public interface RewardShowCallback {

    }

    public interface RewardGrantedCallback {

    }
}
