/*
 * Robolectric tests of the dashboard and the screens around it: the tiles, exit, settings, the
 * launch-counted paywall, the banner slider, and the reminder alarm with its notification. Several
 * tests rewrite the config from stubs/apiserver/api-data.json and set it as the server's /apps
 * answer before reaching the dashboard, so switches such as app_ads and app_subscription are in
 * place before the app reads them. Counters and flags in SplashActivity.appPreferences are read
 * and written directly to set up and check each case.
 */
package com.apps.roblox.skins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.apps.roblox.skins.activity.CalculatorActivity;
import com.apps.roblox.skins.activity.CodeActivity;
import com.apps.roblox.skins.activity.DashboardActivity;
import com.apps.roblox.skins.activity.ExitActivity;
import com.apps.roblox.skins.activity.MainActivity;
import com.apps.roblox.skins.activity.SettingActivity;
import com.apps.roblox.skins.activity.SplashActivity;
import com.apps.roblox.skins.purchasing.PurchasingActivity;
import com.apps.roblox.skins.slider.LoopingViewPager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    @Before
    public void resetServer() {
        TestApp.resetServer();
    }

    /**
     * The file is read on every call, so each caller gets a fresh object it can change without
     * affecting others; DownloadTest uses it too.
     */
    static JsonObject config() throws Exception {
        return JsonParser.parseString(Files.readString(Paths.get("stubs/apiserver/api-data.json"))).getAsJsonObject().getAsJsonObject("config");
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the activity started
     * by the tile just clicked. A missing getTitle extra prints as null.
     */
    private static String opened(DashboardActivity dashboard, int tile) {
        dashboard.findViewById(tile).performClick();
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        return intent.getComponent().getClassName() + "|" + intent.getStringExtra("getTitle");
    }

    @Test
    public void theDashboardShowsItsTitleTilesBannersNativeAdAndSetsTheReminder() {
        DashboardActivity dashboard = TestApp.toDashboard();
        assertEquals(dashboard.getString(R.string.title_dashboard), ((TextView) dashboard.findViewById(R.id.title)).getText().toString());
        // The native ad arrives after the dashboard opens, so the test waits for the container to
        // get a child.
        TestApp.idleUntil(() -> ((android.view.ViewGroup) dashboard.findViewById(R.id.nativeAdContainer)).getChildCount() > 0, 5000);
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.nativeAdContainer).getVisibility());
        assertEquals(SettingActivity.class.getName() + "|null", opened(dashboard, R.id.settingButton));
        assertEquals(CalculatorActivity.class.getName() + "|Calculator", opened(dashboard, R.id.calculator));
        assertEquals(CodeActivity.class.getName() + "|Codes", opened(dashboard, R.id.code));
        assertEquals(MainActivity.class.getName() + "|Skins", opened(dashboard, R.id.skins));
        // Back starts ExitActivity and does not finish the dashboard.
        dashboard.onBackPressed();
        assertEquals(ExitActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dashboard.isFinishing());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(dashboard.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // INTERVAL_DAY / 8 makes the reminder repeat every three hours.
        assertEquals(AlarmManager.INTERVAL_DAY / 8, alarm.getIntervalMs());
    }

    @Test
    public void thePaywallOpensWhenTheLaunchCounterMeetsTheConfigAndTheCountResets() {
        DashboardActivity first = TestApp.toDashboard();
        // After one launch the counter is 1 and no paywall has opened yet.
        assertEquals(1, SplashActivity.appPreferences.prefs.getInt("purchasingCounter", -1));
        assertNull(shadowOf(first).peekNextStartedActivity());
        // The counter is set to 3, taken here to meet the configured count. The next dashboard
        // must then open the paywall, reset the counter to 0 and set the purchasing-screen flag.
        SplashActivity.appPreferences.prefs.edit().putInt("purchasingCounter", 3).apply();
        DashboardActivity paywalled = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertEquals(PurchasingActivity.class.getName(), shadowOf(paywalled).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, SplashActivity.appPreferences.prefs.getInt("purchasingCounter", -1));
        assertTrue(SplashActivity.appPreferences.isPurchasingScreen());
    }

    @Test
    public void withSubscriptionsAndAdsSwitchedOffThereIsNoPaywallAndNoNativeAd() throws Exception {
        JsonObject config = config();
        // Both switches are set as the string "false" in the served config.
        config.getAsJsonObject("version").addProperty("app_subscription", "false");
        config.getAsJsonObject("version").addProperty("app_ads", "false");
        TestApp.server().answers.put("/apps", config.toString());
        DashboardActivity dashboard = TestApp.toDashboard();
        assertEquals(View.GONE, dashboard.findViewById(R.id.nativeAdLayout).getVisibility());
        assertNull(shadowOf(dashboard).peekNextStartedActivity());
        // A default of 0 means the counter was either never written or left at 0, so launches are
        // not counted with subscriptions off.
        assertEquals(0, SplashActivity.appPreferences.prefs.getInt("purchasingCounter", 0));
    }

    @Test
    public void withSubscriptionsOnAndAdsOffThePaywallOpensEveryTimeAndTheNativeSlotIsHidden() throws Exception {
        JsonObject config = config();
        config.getAsJsonObject("version").addProperty("app_ads", "false");
        TestApp.server().answers.put("/apps", config.toString());
        DashboardActivity dashboard = TestApp.toDashboard();
        assertEquals(View.GONE, dashboard.findViewById(R.id.nativeAdLayout).getVisibility());
        // With only ads off, every dashboard opens the paywall without a counter threshold, and
        // the native layout stays hidden.
        assertEquals(PurchasingActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        DashboardActivity again = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertEquals(PurchasingActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBannerSliderScrollsByItselfLoopsAndATapOpensThatBannersLink() {
        DashboardActivity dashboard = TestApp.toDashboard();
        LoopingViewPager pager = dashboard.findViewById(R.id.bannerViewPager);
        // Three banners; each 3100 ms advance of the clock must move the slider by one page.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        TestApp.advance(Duration.ofMillis(3100));
        assertEquals(1, pager.getCurrentItem());
        TestApp.advance(Duration.ofMillis(3100));
        assertEquals(2, pager.getCurrentItem());
        TestApp.advance(Duration.ofMillis(3100));
        // After the last page it wraps to banner 0, while the raw ViewPager position is 1. In this
        // test the raw position is always one more than getCurrentItem.
        assertEquals(0, pager.getCurrentItem());
        assertEquals(1, pager.getSuperCurrentItem());
        // Tapping a page starts a view intent carrying that banner's link.
        pager.getChildAt(0).performClick();
        assertEquals("https://example.com/banner/1", shadowOf(dashboard).getNextStartedActivity().getDataString());
        // State 1 is ViewPager's SCROLL_STATE_DRAGGING: while it holds, 6.5 s pass with no move,
        // and state 0, SCROLL_STATE_IDLE, lets auto-scroll resume.
        for (ViewPager.OnPageChangeListener listener : pager.mOnPageChangeListeners) listener.onPageScrollStateChanged(1);
        TestApp.advance(Duration.ofMillis(6500));
        assertEquals(0, pager.getCurrentItem());
        for (ViewPager.OnPageChangeListener listener : pager.mOnPageChangeListeners) listener.onPageScrollStateChanged(0);
        TestApp.advance(Duration.ofMillis(3100));
        assertEquals(1, pager.getCurrentItem());
        // Wrapping at raw position 0 jumps to the last banner, 2, at raw position 3.
        LoopingViewPager.wrapPageBoundary(pager, 0);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(3, pager.getSuperCurrentItem());
    }

    @Test
    public void theReminderPostsANotificationOnChannel1ThatOpensTheApp() throws Exception {
        DashboardActivity dashboard = TestApp.toDashboard();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(dashboard.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // Sending the scheduled PendingIntent runs what the alarm would run; the notification is
        // posted later, hence the wait.
        alarm.operation.send();
        TestApp.idleUntil(() -> !shadowOf(dashboard.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty(), 5000);
        Notification notification = shadowOf(dashboard.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("CHANNEL1", notification.getChannelId());
        // The notification's content intent opens SplashActivity.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void settingsOpenTheStoredStorePrivacyTermsAndContactLinks() {
        TestApp.toDashboard();
        // The dashboard is reached first so the links are stored before the settings screen reads
        // them.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        int[] buttons = {R.id.rateButton, R.id.privacyButton, R.id.termsButton, R.id.contactButton};
        String[] links = {"https://play.example.com/store/apps/details?id=com.apps.roblox.skins", "https://example.com/privacy", "https://example.com/terms", "mailto:support@example.com"};
        // Buttons and links are paired by index, and each click must start a view intent with
        // exactly that link.
        for (int i = 0; i < buttons.length; i++) {
            settings.findViewById(buttons[i]).performClick();
            assertEquals(links[i], shadowOf(settings).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void theExitScreenLeavesOrStaysAndOffersTheReviewDialogWhereTheConfigEnablesIt() {
        TestApp.toDashboard();
        // After the reset, getLatestDialog below can only return the review dialog shown by the
        // exit screen.
        ShadowDialog.reset();
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        Dialog review = ShadowDialog.getLatestDialog();
        assertTrue(review.isShowing());
        // Rate now opens the store link and closes the dialog; stayButton then finishes the exit
        // screen.
        review.findViewById(R.id.rateNow).performClick();
        assertEquals("https://play.example.com/store/apps/details?id=com.apps.roblox.skins", shadowOf(exit).getNextStartedActivity().getDataString());
        assertFalse(review.isShowing());
        exit.findViewById(R.id.stayButton).performClick();
        assertTrue(exit.isFinishing());
        ExitActivity leaving = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // On a second exit screen, closeNow only dismisses the dialog, and exitButton finishes the
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.closeNow).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        leaving.findViewById(R.id.exitButton).performClick();
        assertTrue(leaving.isFinishing());
        // With isAppReview false, a new exit screen shows no dialog at all.
        SplashActivity.appPreferences.prefs.edit().putBoolean("isAppReview", false).apply();
        ShadowDialog.reset();
        Robolectric.buildActivity(ExitActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
