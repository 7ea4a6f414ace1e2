/*
 * Opens PurchasingActivity from the reward dialog and then dismisses that dialog.
 */
package ads;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import ui.ActivityHolder;

import com.apps.roblox.skins.purchasing.PurchasingActivity;

public final class PurchaseClickListener implements View.OnClickListener {
    public final RewardedAdManager.RewardShowCallback rewardCallback;

    public final Dialog dialog;

    public PurchaseClickListener(RewardedAdManager.RewardShowCallback rewardShowCallBack, Dialog dialog) {
        super();
        this.rewardCallback = rewardShowCallBack;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The callback must be an ActivityHolder; any other RewardShowCallback implementation
        // fails here with ClassCastException.
        ActivityHolder holder = (ActivityHolder) rewardCallback;
        Intent intent = new Intent(holder.activity, PurchasingActivity.class);
        holder.activity.startActivity(intent);
        dialog.dismiss();
    }
}
