/*
 * Full-screen callback for a rewarded ad. After the ad closes or fails to show, it empties the
 * manager's ad slot and requests the next ad, using the manager's title as the ad unit ID.
 */
package ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;


public final class RewardedAdCallback extends FullScreenContentCallback {
    public final RewardedAdManager owner;
    public final Context context;

    public RewardedAdCallback(RewardedAdManager owner, Context context) {
        super();
        this.owner = owner;
        this.context = context;
    }

    // Called when the ad is shown.
    @Override
    public final void onAdShowedFullScreenContent() {
        Log.e("AdsTAG-Reward-Google", "Rewarded ad showed full screen content.");

    }

    // Called when the ad is dismissed; loads the next ad.
    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.e("AdsTAG-Reward-Google", "Rewarded ad dismissed full screen content.");
        // rewardedAd must be nulled first, because loadRewardedAd does nothing while an ad is
        // held.
        owner.rewardedAd = null;
        owner.loadRewardedAd(context, owner.title);

    }

    // Called when the ad fails to show; loads the next ad.
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        Log.e("AdsTAG-Reward-Google", "Rewarded ad failed to show full screen content.");
        owner.rewardedAd = null;
        owner.loadRewardedAd(context, owner.title);
    }
}
