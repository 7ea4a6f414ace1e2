/*
 * Runs a five-second countdown before a rewarded video. RewardDialogClickListener starts it and
 * stores it in RewardedAdManager.countDownTimer. Each tick updates the label and the progress
 * fields on the shared manager. On finish it resets that state, inserts the holder activity's skin
 * into purchasingTable, and shows the manager's rewarded ad if one is loaded. RewardedAdCallback
 * then handles the reload and RewardEarnedListener forwards the reward.
 */
package ads;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.ProgressBar;

import app.skins.CallbackHandler;
import ui.ActivityHolder;

import com.apps.roblox.skins.activity.DownloadActivity;
import com.apps.roblox.skins.activity.SplashActivity;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.textview.MaterialTextView;

import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardCountdownTimer extends CountDownTimer {
    public final RewardedAdManager owner;
    public final CircularRevealRelativeLayout layout;
    public final MaterialTextView messageView;
    public final ProgressBar progressBar;
    public final Dialog dialog;
    public final RewardedAdManager.RewardShowCallback rewardCallback;

    public RewardCountdownTimer(RewardedAdManager owner, CircularRevealRelativeLayout btnRewarded,
                                MaterialTextView txtRewardTitle, ProgressBar mProgressBar, Dialog dialog,
                                RewardedAdManager.RewardShowCallback rewardShowCallBack) {
        // The countdown lasts 5000 ms in total, with a tick every 1000 ms.
        super(5000L, 1000L);
        this.owner = owner;
        this.layout = btnRewarded;
        this.messageView = txtRewardTitle;
        this.progressBar = mProgressBar;
        this.dialog = dialog;
        this.rewardCallback = rewardShowCallBack;
    }

    @Override
    public void onFinish() {
        // The dialog closes and secondsLeft and progress go back to 5 and 100, matching what
        // DialogDismissListener does on cancel.
        this.owner.timerRunning = false;
        this.dialog.dismiss();
        RewardedAdManager manager = this.owner;
        manager.secondsLeft = 5;
        manager.progress = 100;
        ActivityHolder holder = (ActivityHolder) this.rewardCallback;
        // Record the skin as unlocked
        SQLiteOpenHelper helper = SplashActivity.adLoader;
        // skinId is a string, so a non-numeric value throws NumberFormatException before anything
        // is written.
        int skinId = Integer.parseInt(holder.activity.skinId);
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("skinID", Integer.valueOf(skinId));
        // The row is inserted whether or not an ad is ready below.
        writableDatabase.insert("purchasingTable", null, values);
        // Show the rewarded ad if one is loaded
        DownloadActivity activity = holder.activity;
        RewardedAdManager adManager = activity.rewardedAdManager;
        CallbackHandler grantedCallback = new CallbackHandler(holder);
        RewardedAd ad = adManager.rewardedAd;
        // With no ad loaded, only a log line is written, and the dialog is already gone.
        if (ad == null) {
            Log.e("AdsTAG-Reward-Google", "Rewarded ad wasn't ready yet.");
        } else {
            // The callback is attached before show, so a dismissal or a failed show clears
            // rewardedAd and requests the next ad.
            ad.setFullScreenContentCallback(new RewardedAdCallback(adManager, activity));
            RewardedAd loadedAd = adManager.rewardedAd;
            loadedAd.show(activity, new RewardEarnedListener(grantedCallback));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The label shows secondsLeft before it is lowered. The first tick reads "5 Seconds" and
        // leaves secondsLeft at 4 and progress at 80, and each later tick takes off 1 and 20 more.
        this.owner.timerRunning = true;
        // The reward button stays unclickable for the rest of the countdown.
        this.layout.setClickable(false);
        this.messageView.setText("Video Starting in " + this.owner.secondsLeft + " Seconds");
        RewardedAdManager manager = this.owner;
        --manager.secondsLeft;
        manager.progress -= 20;
        this.progressBar.setProgress(manager.progress);
    }

}
