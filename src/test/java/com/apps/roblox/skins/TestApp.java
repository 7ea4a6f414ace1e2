/*
 * Drives Robolectric tests of the app. server() starts one ApiServer per JVM and, only on that
 * first start, sets the skins.api.url system property to its base URL; resetServer clears the
 * server's failing, answers and requests between tests. idleUntil and runUntil pump the paused
 * main looper until a condition holds: the first only runs what is already due, while the second
 * also moves the looper clock on so that delayed posts fire. launch, toStartScreen and toDashboard
 * chain start and next to walk from the splash to the start screen and the dashboard, and texts
 * gathers the visible text for assertions.
 */
package com.apps.roblox.skins;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import apiserver.ApiServer;
import com.apps.roblox.skins.activity.DashboardActivity;
import com.apps.roblox.skins.activity.SplashActivity;
import com.apps.roblox.skins.activity.StartActivity;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Test helpers: one API server stand-in per JVM, and waiting on the paused main looper. */
public final class TestApp {
    /**
     * Shared by every test in the JVM. It is set once, under the class lock in server(), and
     * nothing here stops it.
     */
    private static ApiServer server;

    private TestApp() {
    }

    /** The API server stand-in the app's setting points at, started once. */
    public static synchronized ApiServer server() {
        // The first call starts the server and publishes its URL; later calls return the same
        // instance. The synchronized method keeps two threads from starting two servers.
        if (server == null) {
            try {
                server = ApiServer.startDefault();
            } catch (IOException e) {
                // The exception is wrapped so callers need no throws clause. server is assigned
                // only on success, so it stays null and the next call tries again.
                throw new UncheckedIOException(e);
            }
            // The property is set after the start because baseUrl is only known once the server
            // runs.
            System.setProperty("skins.api.url", server.baseUrl());
        }
        return server;
    }

    /** The API server stand-in with its answers back to normal and no requests recorded. */
    public static ApiServer resetServer() {
        // The reset goes through server(), so resetting before any test has run still starts the
        // server first.
        ApiServer server = server();
        server.failing.clear();
        server.answers.clear();
        server.requests.clear();
        return server;
    }

    /** Runs the main looper until the condition holds, waiting for background threads between turns. */
    public static void idleUntil(BooleanSupplier condition, long timeoutMillis) {
        // The deadline is on the wall clock, not the looper clock, and is checked only after the
        // condition fails, so a condition that is already true returns at once even with a timeout
        // of 0.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // idle() runs only tasks already due at the looper's current time and does not move
            // its clock, so a delayed post never fires here; runUntil handles those.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The pause gives other threads time to post their results to the main looper
                // before the next turn.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper, its clock a little ahead of the wall clock, until the condition holds. */
    public static void runUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                // Each turn sleeps 50 ms of wall time, then moves the looper clock 200 ms, so the
                // looper runs about four times faster than the wall clock. For example, a task
                // posted 1000 ms ahead fires on about the fifth turn, after roughly 250 ms of real
                // time.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /** Runs the main looper, as runUntil does, for the given time. */
    public static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        // The timeout is a second longer than the run, so the wait ends on its own condition
        // rather than failing. For example, runFor(500) takes about ten turns and moves the looper
        // clock about 2000 ms.
        runUntil(() -> System.currentTimeMillis() >= end, millis + 1000);
    }

    /** Starts the app from the manifest's launcher entry: the splash. */
    public static SplashActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /**
     * Launches the app and follows the splash to the start screen. The splash counter is taken as
     * already run (loadAttempts past its limit), so the first tick finishes it.
     */
    public static StartActivity toStartScreen() {
        // loadAttempts is static, so it stays at 100 for later tests in the same JVM unless they
        // set it themselves.
        SplashActivity.loadAttempts = 100;
        SplashActivity splash = launch();
        // peek leaves the started intent queued, so that next can consume it afterwards.
        runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 20_000);
        return next(splash);
    }

    /** Launches the app and follows it to the dashboard with ads and the paywall as the config says. */
    public static DashboardActivity toDashboard() {
        StartActivity start = toStartScreen();
        // performClick runs the click listener at once, but the next activity may only be started
        // after later looper turns, hence the wait.
        start.findViewById(R.id.startButton).performClick();
        runUntil(() -> shadowOf(start).peekNextStartedActivity() != null, 10_000);
        return next(start);
    }

    /** Runs what the main looper holds now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main looper's clock on, running what falls due. */
    public static void advance(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Starts the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            // The intent must name an explicit component; the activity class is loaded from its
            // class name.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, post-create, resume and visible.
            // The controller is dropped, so this helper never pauses or destroys the activity.
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the given one started, started in its turn. */
    public static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity removes the intent from the queue, so a second call returns the
        // activity started after it or fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("nothing was started from " + from);
        return start(intent);
    }

    /** Every text shown under the view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Only this view's own visibility flag is checked. A GONE or INVISIBLE view prunes its
        // whole subtree, even when its children are marked visible.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, and the walk is depth-first with each parent before its
        // children. For example, a layout holding TextView "A", a hidden TextView "B" and Button
        // "C" gives [A, C], since a Button is a TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
