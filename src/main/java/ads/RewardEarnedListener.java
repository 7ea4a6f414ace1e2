/*
 * Passes the rewarded ad's earned-reward event to the DownloadActivity, reached through a
 * CallbackHandler that wraps an ActivityHolder, by calling onRewardEarned on it.
 */
package ads;

import android.util.Log;

import app.skins.CallbackHandler;
import ui.ActivityHolder;

import com.apps.roblox.skins.activity.DownloadActivity;

import admob.OnUserEarnedRewardListener;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final RewardedAdManager.RewardGrantedCallback callback;

    public RewardEarnedListener(RewardedAdManager.RewardGrantedCallback rewardGrantedCallback) {
        super();
        this.callback = rewardGrantedCallback;
    }

    @Override
    public final void onUserEarnedReward() {
        RewardedAdManager.RewardGrantedCallback rewardGrantedCallback=callback;
        Log.e("AdsTAG-Reward-Google","The user earned the reward.");
        // Both casts rely on the wiring set up in RewardCountdownTimer.onFinish; any other
        // RewardGrantedCallback type throws ClassCastException here.
        DownloadActivity activity = ((ActivityHolder) ((CallbackHandler) rewardGrantedCallback).target).activity;
        activity.onRewardEarned();

    }

}
