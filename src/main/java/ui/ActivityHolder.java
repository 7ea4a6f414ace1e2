/*
 * Keeps a final reference to the DownloadActivity it is given, as the target for
 * RewardShowCallback handling.
 */
package ui;

import ads.RewardedAdManager;
import com.apps.roblox.skins.activity.DownloadActivity;

/** Hands the reward dialog's callbacks the download screen they act on. */
public class ActivityHolder implements RewardedAdManager.RewardShowCallback {
    public final DownloadActivity activity;

    public ActivityHolder(DownloadActivity activity) {
        this.activity = activity;
    }
}
