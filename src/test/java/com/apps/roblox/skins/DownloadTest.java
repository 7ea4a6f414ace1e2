/*
 * Robolectric tests of the download screen, started with the extras a skin list passes and with
 * its thumbnail and bundle pointed at images on the test server. Free skins download directly.
 * Premium skins first show a dialog offering either a rewarded ad after a countdown or the
 * paywall. An unlock is recorded in SplashActivity.adLoader, so the same skin then downloads
 * without the dialog. The server's request log is counted to check that only a finished download
 * is reported to /skin-downloads.
 */
package com.apps.roblox.skins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import apiserver.ApiServer;
import com.apps.roblox.skins.activity.DownloadActivity;
import com.apps.roblox.skins.activity.InfoActivity;
import com.apps.roblox.skins.activity.SplashActivity;
import com.apps.roblox.skins.purchasing.PurchasingActivity;
import java.io.File;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private ApiServer server;

    @Before
    public void resetServer() {
        server = TestApp.resetServer();
    }

    /** Starts the countdown; its 5-second progress animation must not move the clock on by itself. */
    private static void startCountdown(Dialog reward) {
        ShadowChoreographer.setPaused(true);
        reward.findViewById(R.id.btnRewarded).performClick();
    }

    private DownloadActivity download(String type, String id) {
        android.app.Activity start = TestApp.toStartScreen();
        // The reset comes after reaching the start screen, so dialogs from earlier screens cannot
        // be taken for this screen's.
        ShadowDialog.reset();
        // The image URLs swap the server's /api part for /images paths, so they are served by the
        // same test server.
        return TestApp.start(new Intent(start, DownloadActivity.class)
                .putExtra("typeScreen", "Skin").putExtra("typeSkin", type).putExtra("skinId", id)
                .putExtra("skinName", "Ninja Skin").putExtra("skinThumbnail", server.baseUrl().replace("/api", "/images/skin_boys.png"))
                .putExtra("skinBundle", server.baseUrl().replace("/api", "/images/bundle.png")));
    }

    private static File saved(DownloadActivity activity) {
        // The expected name joins the skin name, with its space turned into an underscore, and the
        // skin id.
        return new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Ninja_Skin_" + activity.skinId + ".png");
    }

    private long downloadsCounted() {
        // Each logged request is a map holding its path; those ending in /skin-downloads count the
        // downloads the app reported.
        return server.requests.stream().filter(r -> r.get("path").endsWith("/skin-downloads")).count();
    }

    @Test
    public void aFreeSkinDownloadsIsSavedScannedCountedAndOffersToOpenIt() {
        DownloadActivity activity = download("Free", "1");
        // The first screen asks for WRITE_EXTERNAL_STORAGE and records the check, so a second
        // screen built from the same intent asks nothing.
        assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(SplashActivity.appPreferences.getCheckedPermission());
        DownloadActivity second = TestApp.start(new Intent(activity.getIntent()));
        assertNull(shadowOf(second).getLastRequestedPermission());
        activity.binding.btnDownload.performClick();
        // A set savedFile marks the end of the download; the file must then be non-empty and
        // passed to the media scanner.
        TestApp.idleUntil(() -> activity.savedFile != null, 5000);
        assertTrue(saved(activity).length() > 0);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved(activity).getPath()));
        TestApp.idleUntil(() -> downloadsCounted() == 1, 5000);
        Dialog done = activity.dialog;
        assertTrue(done.isShowing());
        // openNow starts a view intent for the downloaded URL and closes the dialog.
        done.findViewById(R.id.openNow).performClick();
        assertEquals(activity.downloadUrl, shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(done.isShowing());
        activity.findViewById(R.id.infoButton).performClick();
        InfoActivity info = TestApp.next(activity);
        info.binding.backButton.performClick();
        assertTrue(info.isFinishing());
        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPremiumSkinUnlocksByARewardedAdAfterTheCountdownAndThenDownloads() {
        DownloadActivity activity = download("Premium", "2");
        activity.binding.btnDownload.performClick();
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        assertNull(activity.savedFile);
        // The test waits for the rewarded ad to load before starting the countdown.
        TestApp.idleUntil(() -> activity.rewardedAdManager.rewardedAd != null, 5000);
        startCountdown(reward);
        // At 2.1 s into the 5 s countdown the title reads "Video Starting in" and nothing is
        // unlocked. After 3 more seconds the dialog is closed and id 2 is among the unlocked ids.
        TestApp.advance(Duration.ofMillis(2100));
        assertTrue(((TextView) reward.findViewById(R.id.txtRewardTitle)).getText().toString().startsWith("Video Starting in"));
        assertFalse(SplashActivity.adLoader.getUnlockedIds().contains(2));
        TestApp.advance(Duration.ofMillis(3000));
        assertFalse(reward.isShowing());
        assertTrue(SplashActivity.adLoader.getUnlockedIds().contains(2));
        // Unpausing the choreographer lets the download that follows the unlock run to the end.
        ShadowChoreographer.setPaused(false);
        TestApp.runUntil(() -> activity.savedFile != null, 5000);
        assertTrue(saved(activity).exists());
        // A new screen for the same skin skips the dialog, since id 2 is now unlocked.
        DownloadActivity again = TestApp.start(new Intent(activity.getIntent()));
        ShadowDialog.reset();
        again.binding.btnDownload.performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void thePremiumButtonOpensThePaywallAndClosingDuringTheCountdownUnlocksNothing() {
        DownloadActivity activity = download("Premium", "5");
        activity.binding.btnDownload.performClick();
        Dialog reward = ShadowDialog.getLatestDialog();
        // The premium button opens the paywall and unlocks nothing, so the next click shows the
        // dialog again.
        reward.findViewById(R.id.btnPremium).performClick();
        assertEquals(PurchasingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.binding.btnDownload.performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        startCountdown(second);
        TestApp.advance(Duration.ofMillis(2000));
        // Closing at 2 s and then letting 5 s pass must leave id 5 locked and nothing saved, so
        // the countdown does not finish once the dialog is closed.
        second.findViewById(R.id.closeNow).performClick();
        assertFalse(second.isShowing());
        TestApp.advance(Duration.ofMillis(5000));
        assertFalse(SplashActivity.adLoader.getUnlockedIds().contains(5));
        assertNull(activity.savedFile);
    }

    @Test
    public void withRewardsSwitchedOffTheRewardedButtonIsHidden() throws Exception {
        com.google.gson.JsonObject config = DashboardTest.config();
        // With is_rewarded set to the string "false", the rewarded button is hidden and the
        // premium button stays.
        config.getAsJsonObject("version").addProperty("is_rewarded", "false");
        server.answers.put("/apps", config.toString());
        DownloadActivity activity = download("Premium", "8");
        activity.binding.btnDownload.performClick();
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, reward.findViewById(R.id.btnRewarded).getVisibility());
        assertEquals(View.VISIBLE, reward.findViewById(R.id.btnPremium).getVisibility());
    }

    @Test
    public void aFailedDownloadShowsItsErrorAndSavesNothing() {
        // A failing bundle image makes the download fail: the status shows download_failed, no
        // file is saved, no dialog is made and no download is reported.
        server.failing.add("/images/bundle.png");
        DownloadActivity activity = download("Free", "1");
        activity.binding.btnDownload.performClick();
        TextView status = activity.findViewById(R.id.statusText);
        TestApp.idleUntil(() -> status.getText().length() > 0, 5000);
        assertEquals(activity.getString(R.string.download_failed), status.getText().toString());
        assertFalse(saved(activity).exists());
        assertNull(activity.dialog);
        assertEquals(0, downloadsCounted());
    }
}
