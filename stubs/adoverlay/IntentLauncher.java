package adoverlay;

import android.content.Context;
import android.content.Intent;

/** Stand-in for Google Mobile Ads' overlay intent launcher: starts the launch intent, if any. */
public final class IntentLauncher {
    public static boolean launch(Context context, LaunchIntentInfo info, Object overlayListener, Intent intent) {
        if (context == null || intent == null) return false;
        context.startActivity(intent);
        return true;
    }
}
