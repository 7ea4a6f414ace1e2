package adoverlay;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Google Mobile Ads' overlay intent launcher: starts the launch intent, if any, in a
 * new task when the context is not an activity.
 */
public final class IntentLauncher {
    public static boolean launch(Context context, LaunchIntentInfo info, Object overlayListener, Intent intent) {
        if (context == null || intent == null) return false;
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
