package adoverlay;

import android.content.Intent;

/** Stand-in for Google Mobile Ads' overlay launch info. */
public final class LaunchIntentInfo {
    public final boolean preferActivityContext;
    public final Intent launchIntent;

    public LaunchIntentInfo(boolean preferActivityContext, Intent launchIntent) {
        this.preferActivityContext = preferActivityContext;
        this.launchIntent = launchIntent;
    }
}
