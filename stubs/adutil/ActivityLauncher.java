package adutil;

import android.content.Context;
import android.content.Intent;

/** Stand-in for Google Mobile Ads' activity launcher. */
public final class ActivityLauncher {
    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
