package ads;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;

import java.util.Objects;

import rewarded.RewardedAd;
import rewarded.RewardedAdLoadCallback;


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
            t4.e_2.a_2 builder = new t4.e_2.a_2();
            t4.e_2 adRequest = new t4.e_2(builder);
            Objects.requireNonNull(adID);
            RewardedAd.load(context, adID, adRequest, new RewardedAdLoadCallback() {
                @Override
                public final void onAdFailedToLoad2(t4.j_2 loadAdError) {
                    Log.e("AdsTAG-Reward-Google", "Rewarded ad failed to load." + loadAdError.b);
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
