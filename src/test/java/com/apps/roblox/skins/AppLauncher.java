/*
 * Runs either as a plain program or as a JUnit test: main hands the class to JUnitCore, prints
 * each failure's trace and exits with 0 or 1. The test moves to the next screen only after the
 * current one has started it. Waiting is done by sleeping and then idling the main looper in 50 ms
 * steps, so every timeout here is wall-clock time. Each screen reached is passed to show, which
 * writes a numbered PNG named after the activity.
 */
package com.apps.roblox.skins;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a phone's launcher would, against the API server stand-in, with the main
 * looper run in real time: the manifest's launcher activity, then each screen it goes on to
 * (splash, start, then the dashboard after the start button). For each screen it prints the
 * activity's name and the texts shown, and saves a screenshot under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    /**
     * Relative to the working directory; launch creates it before any screenshot is written.
     */
    private static final File SCREENS = new File("target/screens");

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppLauncher.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // The exit status reports the test result to whatever ran main.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws IOException {
        System.out.println("API server stand-in at " + TestApp.server().baseUrl());
        SCREENS.mkdirs();
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent resolves to the activity the manifest marks as launcher, so the first
        // screen is not named here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = TestApp.start(launch);
        // The splash may end in a dialog instead of a new screen, so either ends the wait. With a
        // dialog and no next intent, launch stops after the first screenshot.
        runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null, 60_000);
        show(splash, 1);
        Intent next = shadowOf(splash).peekNextStartedActivity();
        if (next == null) return;
        Activity start = TestApp.next(splash);
        // A fixed second lets the start screen draw and load before its screenshot.
        runFor(1000);
        show(start, 2);
        // Clicking startButton leads on to the dashboard; up to ten seconds is allowed for that
        // activity to be started.
        start.findViewById(R.id.startButton).performClick();
        runUntil(() -> shadowOf(start).peekNextStartedActivity() != null, 10_000);
        Activity dashboard = TestApp.next(start);
        runFor(2000);
        show(dashboard, 3);
    }

    /** Runs the main looper in step with the wall clock until the condition holds. */
    private static void runUntil(BooleanSupplier condition, long timeoutMillis) {
        // The condition is checked before each step, so nothing runs if it already holds. On
        // timeout the method just returns, and the caller carries on with whatever state was
        // reached.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) step();
    }

    private static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) step();
    }

    private static void step() {
        try {
            // Sleeping 50 ms and then idling the looper by the same 50 ms keeps the looper clock
            // close to the wall clock, so timed posts fire about when they would on a device.
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // An interrupt ends the run as a test failure instead of being swallowed.
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }

    private static void show(Activity activity, int index) throws IOException {
        System.out.println("Screen " + index + ": " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        System.out.println("  texts: " + TestApp.texts(root));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is drawn in its own window on top, so it replaces the activity as the
        // screenshot's subject.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog texts: " + TestApp.texts(dialog.getWindow().getDecorView()));
            root = dialog.getWindow().getDecorView();
        }
        File file = new File(SCREENS, index + "-" + activity.getClass().getSimpleName() + ".png");
        // Math.max(1, ...) covers a view not yet laid out, since createBitmap throws on a zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file.getPath());
    }
}
