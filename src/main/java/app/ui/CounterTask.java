package app.ui;

import com.apps.roblox.skins.activity.SplashActivity;

/**
 * Counts runs in the static SplashActivity.loadAttempts. With limit 3, the third run resets it to
 * 0 and sets isSplashFinished.
 */
public final class CounterTask implements Runnable {

    public final int limit;

    @Override
    public final void run() {
        int limit = this.limit;
        int attempts = SplashActivity.loadAttempts + 1;
        SplashActivity.loadAttempts = attempts;
        // Once the limit is reached the counter starts over and the splash is marked as done.
        if (attempts >= limit) {
            SplashActivity.loadAttempts = 0;
            SplashActivity.isSplashFinished = true;
        }
    }

    public CounterTask(int limit) {
        this.limit = limit;
    }
}
