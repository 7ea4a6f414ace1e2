package adruntime;

import adoverlay.IntentLauncher;
import adutil.ActivityLauncher;

/** Stand-in for Google Mobile Ads' service registry. */
public final class AdServices {
    public static final AdServices INSTANCE = new AdServices();
    public final IntentLauncher intentLauncher = new IntentLauncher();
    public final ActivityLauncher activityLauncher = new ActivityLauncher();
}
