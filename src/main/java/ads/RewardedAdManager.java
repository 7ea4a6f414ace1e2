/*
 * Holds one rewarded ad and the countdown state that the dialog listeners and RewardCountdownTimer
 * read and write directly. loadRewardedAd fills the rewardedAd slot asynchronously, and
 * RewardedAdCallback empties it and reloads after each show.
 */
package ads;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;

import java.util.Objects;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;


public final class RewardedAdManager {
    public String message;

    /**
     * RewardedAdCallback passes this as the ad unit ID when it reloads.
     */
    public String title;

    public RewardedAd rewardedAd = null;
    public CountDownTimer countDownTimer;

    /**
     * Set true on every timer tick and false on finish; DialogDismissListener cancels
     * countDownTimer only while it is true.
     */
    public boolean timerRunning = false;

    /**
     * Each tick lowers these by 1 and by 20; finish or dismiss resets them to 5 and 100.
     */
    public int secondsLeft = 5;
    public int progress = 100;


    // loading ads here
    public void loadRewardedAd(Context context, String adID) {
        // A held ad makes this call do nothing. rewardedAd stays null until onAdLoaded runs, so a
        // call made while a load is pending starts another load.
        if (this.rewardedAd == null) {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(builder);
            // A null adID throws NullPointerException here, before any request is made.
            Objects.requireNonNull(adID);
            RewardedAd.load(context, adID, adRequest, new RewardedAdLoadCallback() {
                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.e("AdsTAG-Reward-Google", "Rewarded ad failed to load." + loadAdError.getMessage());
                    rewardedAd = null;
                }

                @Override
                public final void onAdLoaded(RewardedAd ad) {
                    Log.e("AdsTAG-Reward-Google", "Rewarded ad is loaded and ready to show!");
                    RewardedAdManager.this.rewardedAd = ad;
                }
            });
        }

    }

    /**
     * Both interfaces are empty markers; the code that receives them casts them to ActivityHolder
     * or CallbackHandler.
     */
    public interface RewardShowCallback {

    }

    public interface RewardGrantedCallback {

    }
}
