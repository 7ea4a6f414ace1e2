/*
 * Robolectric tests for the ad managers, run from the start screen against the test API server and
 * checked through the managers' static and instance fields. Each ad code joins entries with "@",
 * and each entry splits a network name and its fields with "#". The tests expect the first entry
 * to load first and the second to take over when it fails. The interstitial slots are static, so
 * setup clears them: a slot left filled by an earlier test would let this test's waits pass at
 * once. The app-open and rewarded tests use the application-wide OpenAds held by BaseApplication.
 */
package com.apps.roblox.skins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import ads.InterstitialAdManager;
import ads.NativeAdLoader;
import ads.RewardedAdManager;
import app.ads.BaseApplication;
import com.apps.roblox.skins.activity.StartActivity;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lib.master.ads.OpenAds;
import java.util.Date;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Start screen reached before each test; every ad load and dialog in these tests is attached
     * to it.
     */
    private StartActivity screen;

    @Before
    public void startApp() {
        TestApp.resetServer();
        screen = TestApp.toStartScreen();
        // With both slots cleared, the waits below pass only once this test's own load fills a
        // slot.
        InterstitialAdManager.googleAd = null;
        InterstitialAdManager.facebookAd = null;
    }

    @Test
    public void theInterstitialLoadsThenShowsBehindTheProgressDialogAndCallsTheScreenBack() {
        InterstitialAdManager manager = new InterstitialAdManager();
        // Google is the first entry here, so the wait is for googleAd; the facebook entry matters
        // only if google fails.
        manager.showInterstitial(screen, "google#inter-1#true@facebook#fb-inter-1");
        TestApp.idleUntil(() -> InterstitialAdManager.googleAd != null, 5000);
        boolean[] finished = {false};
        // The callback sets finished. Once it has run, the dialog must be dismissed and googleAd
        // must be null, so the shown ad is not kept for reuse.
        manager.showProgressDialog(screen, () -> finished[0] = true);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        TestApp.runUntil(() -> finished[0], 5000);
        assertFalse(progress.isShowing());
        assertNull(InterstitialAdManager.googleAd);
    }

    @Test
    public void eachNetworkPairLoadsItsFirstChoiceAndFallsBackToTheOther() {
        InterstitialAdManager manager = new InterstitialAdManager();
        // Both entries are facebook, so google is never tried and googleAd must stay null.
        manager.showInterstitial(screen, "facebook#fb-1#true@facebook#fb-2");
        TestApp.idleUntil(() -> InterstitialAdManager.facebookAd != null && InterstitialAdManager.facebookAd.isAdLoaded(), 5000);
        assertNull(InterstitialAdManager.googleAd);
        InterstitialAdManager.facebookAd = null;
        // An empty id in the google entry is how these tests make google fail: one failure is
        // counted, then the facebook entry loads.
        manager.showInterstitial(screen, "google##true@facebook#fb-3");
        TestApp.idleUntil(() -> InterstitialAdManager.facebookAd != null && InterstitialAdManager.facebookAd.isAdLoaded(), 5000);
        assertEquals(1, manager.googleFailures);
        assertNull(InterstitialAdManager.googleAd);
        InterstitialAdManager.facebookAd = null;
        // An unknown first network, "other", is expected to count as one facebook failure before
        // the google fallback loads.
        manager.showInterstitial(screen, "other##true@google#inter-4");
        TestApp.idleUntil(() -> InterstitialAdManager.googleAd != null, 5000);
        assertEquals(1, manager.facebookFailures);
    }

    @Test
    public void anEmptyAdCodeIsRefusedByItsParser() {
        // An empty code gives the parser no entry to read, and both loaders are expected to throw
        // IndexOutOfBoundsException; fail() is reached only if nothing is thrown.
        for (Runnable load : new Runnable[]{
                () -> new InterstitialAdManager().showInterstitial(screen, ""),
                () -> new NativeAdLoader().loadAdByCode(screen, "", new FrameLayout(screen), new FrameLayout(screen))}) {
            try {
                load.run();
                org.junit.Assert.fail();
            } catch (IndexOutOfBoundsException expected) {
            }
        }
    }

    @Test
    public void threeFailuresStopTheLoads() {
        InterstitialAdManager manager = new InterstitialAdManager();
        // Five attempts that fail on google still leave googleFailures at 3, so the manager stops
        // trying once the count reaches three.
        for (int i = 0; i < 5; i++) {
            manager.showInterstitial(screen, "google##true@google#unused");
            TestApp.idle();
        }
        assertEquals(3, manager.googleFailures);
        NativeAdLoader natives = new NativeAdLoader();
        FrameLayout slot = new FrameLayout(screen);
        for (int i = 0; i < 5; i++) {
            // The facebook id is a single space, so both networks fail; both counters stop at
            // three and the slot never gets a child view.
            natives.loadAdByCode(screen, "google##true#true@facebook# ", slot, new FrameLayout(screen));
            TestApp.idle();
        }
        assertEquals(3, natives.googleFailureCount);
        assertEquals(3, natives.facebookFailureCount);
        assertEquals(0, slot.getChildCount());
    }

    @Test
    public void aNativeAdIsRenderedIntoItsNetworksLayout() {
        // One loader handles three loads in turn: a google native ad, a facebook native ad, and a
        // google entry with an empty id that falls back to facebook.
        NativeAdLoader loader = new NativeAdLoader();
        FrameLayout google = new FrameLayout(screen);
        FrameLayout placeholder = new FrameLayout(screen);
        // The placeholder starts hidden, so the check right after the call shows that loadAdByCode
        // makes it visible before any ad arrives.
        placeholder.setVisibility(View.GONE);
        loader.loadAdByCode(screen, "google#native-1#true#false@facebook#fb-native-1", google, placeholder);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        TestApp.idleUntil(() -> google.getChildCount() > 0, 5000);
        // A google ad is rendered as a NativeAdView whose headline and call-to-action views carry
        // the ad's texts, and which holds the NativeAd itself.
        NativeAdView adView = (NativeAdView) google.getChildAt(0);
        assertEquals("Ad headline", ((TextView) adView.getHeadlineView()).getText().toString());
        assertEquals("Install", ((TextView) adView.getCallToActionView()).getText().toString());
        assertNotNull(adView.getNativeAd());
        FrameLayout facebook = new FrameLayout(screen);
        loader.loadAdByCode(screen, "facebook#fb-native-2#true#true@facebook#fb-native-3", facebook, new FrameLayout(screen));
        TestApp.idleUntil(() -> facebook.getChildCount() > 0, 5000);
        // A facebook ad is inflated as a LinearLayout instead, with its title in native_ad_title.
        LinearLayout fbView = (LinearLayout) facebook.getChildAt(0);
        assertEquals("Advertiser", ((TextView) fbView.findViewById(R.id.native_ad_title)).getText().toString());
        FrameLayout fallback = new FrameLayout(screen);
        loader.loadAdByCode(screen, "google##true#true@facebook#fb-native-4", fallback, new FrameLayout(screen));
        TestApp.idleUntil(() -> fallback.getChildCount() > 0, 5000);
        // The fallback is recognised by its view type: a LinearLayout means the facebook layout
        // was used.
        assertTrue(fallback.getChildAt(0) instanceof LinearLayout);
    }

    /** The process goes to the background and comes back: the process lifecycle's ON_STOP, then ON_START. */
    private static void backgroundAndBack() {
        ((androidx.lifecycle.LifecycleRegistry) androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
        ((androidx.lifecycle.LifecycleRegistry) androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
    }

    @Test
    public void theAppOpenAdShowsOnStartOnlyWhileUnderFourHoursOld() {
        // openAds is the application's shared instance and was already loading before the test;
        // the wait is for that first load.
        OpenAds openAds = BaseApplication.openAds;
        TestApp.idleUntil(() -> openAds.appOpenAd != null, 5000);
        // A load time five hours back is older than the four hours the test name allows, so
        // ON_START must leave appOpenAd in place.
        openAds.loadTime = new Date().getTime() - 5 * 60 * 60 * 1000L;
        backgroundAndBack();
        assertNotNull(openAds.appOpenAd);
        // With a fresh load time, the start event uses the ad: appOpenAd is null afterwards and
        // isAdShowing is back to false.
        openAds.loadTime = new Date().getTime();
        backgroundAndBack();
        assertNull(openAds.appOpenAd);
        assertFalse(OpenAds.isAdShowing);
    }

    @Test
    public void theOpenAdPreloadsWhenAScreenPausesAndARewardedAdRewardsThenReloads() {
        OpenAds openAds = BaseApplication.openAds;
        TestApp.idleUntil(() -> openAds.appOpenAd != null, 5000);
        // With appOpenAd cleared, pausing the new screen is the only thing below that can fill it
        // again.
        openAds.appOpenAd = null;
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        // The new screen is given an open-ad code before it pauses; the pause is expected to start
        // a load that fills appOpenAd.
        controller.get().setLastAdCode("google#open-two#true@facebook#fb-open");
        controller.pause();
        TestApp.idleUntil(() -> openAds.appOpenAd != null, 5000);
        RewardedAdManager rewards = new RewardedAdManager();
        rewards.title = "reward-one";
        rewards.loadRewardedAd(screen, rewards.title);
        TestApp.idleUntil(() -> rewards.rewardedAd != null, 5000);
        boolean[] earned = {false};
        // The callback is attached by hand so that dismissal goes through the manager. The reward
        // runs during show, rewardedAd is then null, and a new load fills it again.
        rewards.rewardedAd.setFullScreenContentCallback(new ads.RewardedAdCallback(rewards, screen));
        rewards.rewardedAd.show(screen, () -> earned[0] = true);
        assertTrue(earned[0]);
        assertNull(rewards.rewardedAd);
        TestApp.idleUntil(() -> rewards.rewardedAd != null, 5000);
    }
}
