/*
 * Handles the tap that closes the reward dialog. It stops the countdown if one is running,
 * dismisses the dialog and puts RewardedAdManager's shared countdown state back to its starting
 * values.
 */
package ads;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener{

    public final Dialog dialog;
    public final RewardedAdManager owner;

    public DialogDismissListener(RewardedAdManager owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (owner.timerRunning) {
            CountDownTimer timer = owner.countDownTimer;
            timer.cancel();
        }
        dialog.dismiss();
        // RewardCountdownTimer lowers these two fields in place, so resetting them to 5 and 100
        // lets the next countdown start from the top.
        owner.secondsLeft = 5;
        owner.progress = 100;
    }

}
