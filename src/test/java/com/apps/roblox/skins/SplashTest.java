/*
 * Covers the splash screen's startup against ApiServer. The cases are: storing the config from
 * "/apps" in two preference stores, the update and no-response dialogs, partial storing when a key
 * is missing, one-time device registration, and the start button's path to the dashboard. Tests
 * that alter the config read the server's own data file, change one field and give the result back
 * as the "/apps" answer. That way the expected values come from the same source the server serves.
 * SplashActivity keeps static state such as loadAttempts and isSplashFinished, and tests set it
 * before launching.
 */
package com.apps.roblox.skins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;
import apiserver.ApiServer;
import com.google.firebase.messaging.FirebaseMessaging;
import com.apps.roblox.skins.activity.DashboardActivity;
import com.apps.roblox.skins.activity.SplashActivity;
import com.apps.roblox.skins.activity.StartActivity;
import com.apps.roblox.skins.utils.MasterClass;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Before
    public void resetServer() {
        TestApp.resetServer();
    }

    private static JsonObject config() throws Exception {
        // Reads the "config" object from the server's data file, resolved against the working
        // directory; it throws if the file is absent or is not a JSON object.
        return JsonParser.parseString(Files.readString(Paths.get("stubs/apiserver/api-data.json"))).getAsJsonObject().getAsJsonObject("config");
    }

    @Test
    public void theConfigIsStoredAndTheSplashGoesOnToTheStartScreenOnItsOwnCounter() {
        // Both fields are static, so an earlier test may have left them changed; they are reset so
        // this launch starts from scratch and moves on by its own counter.
        SplashActivity.loadAttempts = 0;
        SplashActivity.isSplashFinished = false;
        SplashActivity splash = TestApp.launch();
        // Waits until rewardsAdsOne appears, which this test takes as the point where the config
        // has been stored. It then checks values from both stores, such as a universal counter of
        // 3 and "premium_weekly" as the first plan code.
        TestApp.runUntil(() -> SplashActivity.appPreferences.prefs.contains("rewardsAdsOne"), 10_000);
        SharedPreferences prefs = SplashActivity.appPreferences.prefs;
        assertEquals("support@example.com", prefs.getString("AppEmail", null));
        assertEquals("google#open-one#true@facebook#fb-open-one", prefs.getString("openAdsOne", null));
        assertTrue(prefs.getBoolean("isAppAds", false));
        assertFalse(prefs.getBoolean("isAppUpdate", true));
        assertEquals(3, SplashActivity.subscriptionStore.prefs.getInt("universalCounterFour", 0));
        assertTrue(SplashActivity.subscriptionStore.prefs.getString("appBanner", "").contains("/images/banner1.png"));
        assertEquals("premium_weekly", SplashActivity.subscriptionStore.getSubscriptions().get(0).code);
        // Right after storing, no next screen has started; only within 40 seconds of run time does
        // the splash start StartActivity and finish itself.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        TestApp.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 40_000);
        assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anUpdateConfigShowsTheBlockingUpdateDialogWhoseButtonOpensTheLink() throws Exception {
        JsonObject config = config();
        // The string "true" in version.app_update must make the splash show the update dialog.
        config.getAsJsonObject("version").addProperty("app_update", "true");
        TestApp.server().answers.put("/apps", config.toString());
        SplashActivity.loadAttempts = 100;
        SplashActivity splash = TestApp.launch();
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 10_000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Update available", ((TextView) dialog.findViewById(R.id.dialogTitle)).getText().toString());
        // Three seconds later no next screen has started, so the dialog holds the splash. Its
        // button opens an ACTION_VIEW intent whose data is the config's update_url.
        TestApp.runFor(3000);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        dialog.findViewById(R.id.updateNow).performClick();
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(config.getAsJsonObject("version").get("update_url").getAsString(), opened.getDataString());
    }

    @Test
    public void aFailedOrEmptyAnswerShowsTheNoResponseDialogWhoseButtonRestartsTheSplash() {
        // The same check runs twice, once with "/apps" failing and once with an empty body. The
        // server is reset on each pass and recorded dialogs are cleared at the end, so the second
        // pass sees only its own dialog.
        for (String failure : new String[]{"error", "empty"}) {
            TestApp.resetServer();
            if (failure.equals("error")) TestApp.server().failing.add("/apps");
            else TestApp.server().answers.put("/apps", "");
            SplashActivity splash = TestApp.launch();
            TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10_000);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(splash.getString(R.string.no_response_title), ((TextView) dialog.findViewById(R.id.dialogTitle)).getText().toString());
            // The dialog's button dismisses it, starts a new SplashActivity and finishes the old
            // one.
            dialog.findViewById(R.id.responseNow).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(SplashActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
            ShadowDialog.reset();
        }
    }

    @Test
    public void aConfigMissingAKeyStoresNothingAfterItAndShowsNothing() throws Exception {
        JsonObject config = config();
        // Removing subscription_status from the first plan stops storing partway. appBanner in the
        // subscription store is written, AppEmail and isAppAds are not, and neither a dialog nor a
        // next screen appears.
        config.getAsJsonArray("subscription").get(0).getAsJsonObject().remove("subscription_status");
        TestApp.server().answers.put("/apps", config.toString());
        SplashActivity.loadAttempts = 100;
        SplashActivity splash = TestApp.launch();
        // Waits until the "/apps" request is recorded, then allows four more seconds so any
        // storing or dialog has time to happen before the checks.
        TestApp.runUntil(() -> TestApp.server().requests.stream().anyMatch(r -> r.get("path").endsWith("/apps")), 10_000);
        TestApp.runFor(4000);
        SharedPreferences prefs = SplashActivity.appPreferences.prefs;
        assertTrue(SplashActivity.subscriptionStore.prefs.contains("appBanner"));
        assertFalse(prefs.contains("AppEmail"));
        assertFalse(prefs.contains("isAppAds"));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void theDeviceIsRegisteredOnceWithItsIdAndMessagingToken() {
        MasterClass app = MasterClass.getInstance();
        // A fixed androidId gives the server's devices map a known key, which must map to the
        // Firebase messaging token.
        app.androidId = "test-device-id";
        TestApp.launch();
        ApiServer server = TestApp.server();
        TestApp.runUntil(() -> server.requests.stream().anyMatch(r -> r.get("path").endsWith("/device-token")), 10_000);
        assertEquals(FirebaseMessaging.getInstance().getToken(), server.devices.get("test-device-id"));
        // A second launch must not register again: after two more seconds there is still exactly
        // one device-token request.
        TestApp.launch();
        TestApp.runFor(2000);
        assertEquals(1, server.requests.stream().filter(r -> r.get("path").endsWith("/device-token")).count());
    }

    @Test
    public void theStartButtonOpensTheDashboardThroughTheInterstitial() {
        StartActivity start = TestApp.toStartScreen();
        // Tapping start first shows a progress dialog, and it must be dismissed by the time
        // DashboardActivity is started.
        start.findViewById(R.id.startButton).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        TestApp.runUntil(() -> shadowOf(start).peekNextStartedActivity() != null, 10_000);
        assertFalse(progress.isShowing());
        assertEquals(DashboardActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
