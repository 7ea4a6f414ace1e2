package ads;

import android.content.Context;
import android.util.Log;


public final class RewardedAdCallback extends androidx.activity.result.c_2 {
    public final RewardedAdManager owner;
    public final Context context;

    public RewardedAdCallback(RewardedAdManager owner, Context context) {
        super();
        this.owner = owner;
        this.context = context;
    }

    // Called when the ad is shown.
    @Override
    public final void e() {
        Log.e("AdsTAG-Reward-Google", "Rewarded ad showed full screen content.");

    }

    // Called when the ad is dismissed; loads the next ad.
    @Override
    public final void b() {
        Log.e("AdsTAG-Reward-Google", "Rewarded ad dismissed full screen content.");
        owner.rewardedAd = null;
        owner.loadRewardedAd(context, owner.title);

    }

    // Called when the ad fails to show; loads the next ad.
    @Override
    public final void c(t4.a_2 error) {
        Log.e("AdsTAG-Reward-Google", "Rewarded ad failed to show full screen content.");
        owner.rewardedAd = null;
        owner.loadRewardedAd(context, owner.title);
    }
}
