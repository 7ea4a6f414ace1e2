/*
 * Posts two steps to the splash activity's UI thread in order. First a CounterTask adds one to
 * SplashActivity.loadAttempts; once that count reaches the given limit it resets it to 0 and sets
 * isSplashFinished. Then goOn runs on the activity, after the counter has been updated.
 */
package app.ui;

import android.app.Activity;

import com.apps.roblox.skins.activity.SplashActivity;

import java.util.Objects;

public final class SplashCounterPoster implements Runnable {

    public final SplashActivity activity;

    public final int delayMillis;

    @Override
    public final void run() {
        Activity activity = this.activity;
        int delayMillis = this.delayMillis;
        Objects.requireNonNull(activity);
        activity.runOnUiThread(new CounterTask(delayMillis));
        activity.runOnUiThread(this.activity::goOn);
    }

    public SplashCounterPoster(SplashActivity splashActivity, int delayMillis) {
        this.activity = splashActivity;
        this.delayMillis = delayMillis;
    }
}
