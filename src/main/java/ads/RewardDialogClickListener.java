/*
 * Starts the reward flow when the dialog's video button is tapped. It hides the premium option,
 * shows the progress bar and a description line, and runs two five-second clocks at once. A linear
 * ObjectAnimator drains the bar from 100 to 0. A RewardCountdownTimer updates the label and shows
 * the ad when it ends, and it is kept in RewardedAdManager.countDownTimer so DialogDismissListener
 * can cancel it.
 */
package ads;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.textview.MaterialTextView;

public final class RewardDialogClickListener implements View.OnClickListener {
    public final CircularRevealLinearLayout premiumButton;
    public final ProgressBar progressBar;

    public final MaterialTextView descriptionText;
    public final String descriptionMessage = "Download skin after watching video ad.";

    public final RewardedAdManager owner;

    public final CircularRevealRelativeLayout rewardButton;


    public final MaterialTextView rewardTitle;

    public final Dialog dialog;

    public final RewardedAdManager.RewardShowCallback rewardCallback;


    public RewardDialogClickListener(CircularRevealLinearLayout btnPremium, ProgressBar mProgressBar, MaterialTextView dialogDescriptionText,
                                     RewardedAdManager owner, CircularRevealRelativeLayout btnRewarded,
                                     MaterialTextView txtRewardTitle, Dialog dialog, RewardedAdManager.RewardShowCallback rewardShowCallBack) {


        super();
        this.premiumButton = btnPremium;
        this.progressBar = mProgressBar;
        this.descriptionText = dialogDescriptionText;
        this.owner = owner;
        this.rewardButton = btnRewarded;
        this.rewardTitle = txtRewardTitle;
        this.dialog = dialog;
        this.rewardCallback = rewardShowCallBack;


    }

    @Override
    public final void onClick(View view) {
        premiumButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        descriptionText.setText(descriptionMessage);
        descriptionText.setVisibility(View.VISIBLE);
        // The animator moves the bar continuously, while RewardCountdownTimer also sets it in
        // 20-point steps, so both write to the same bar.
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", new int[]{100, 0});
        // 5000 ms matches the timer's total length, so the bar empties at about the time onFinish
        // runs.
        animator.setDuration(5000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        // CountDownTimer.start() returns the timer itself, so the manager holds the running
        // instance; each tap replaces the earlier reference.
        owner.countDownTimer = new RewardCountdownTimer(owner, rewardButton, rewardTitle, progressBar, dialog,
                rewardCallback).start();
    }
}
