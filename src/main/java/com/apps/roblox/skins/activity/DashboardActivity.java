/*
 * Builds the dashboard screen. It inflates the layout, checks that each required view exists and
 * wraps them in a binding. It then uses the shared objects held statically by SplashActivity,
 * which must already be set up, to choose between the purchasing screen, an app-open ad or a
 * progress dialog, and to load a native ad. Stored preferences can turn on an auto-scrolling
 * banner carousel. The four tiles open other activities, and a repeating alarm broadcast is
 * scheduled.
 */
package com.apps.roblox.skins.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import app.skins.adapter.BannerPagerAdapter;

import app.ads.AdActivity;

import app.ui.NextScreenListener;

import com.apps.roblox.skins.R;
import com.apps.roblox.skins.notification.ExecutableService;
import com.apps.roblox.skins.purchasing.PurchasingActivity;
import com.apps.roblox.skins.slider.AutoScroller;
import com.apps.roblox.skins.slider.LoopingViewPager;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;

import databinding.ActivityDashboardBinding;
import databinding.IncludeNativeAdsBinding;

import java.util.ArrayList;
import java.util.Arrays;

import model.BannerItem;

import kotlin.collections.CollectionsKt;

public class DashboardActivity extends AdActivity implements View.OnClickListener {

    /**
     * Value the purchase-screen counter is reset to once the purchasing screen is shown.
     */
    public static final int initialCount = 0;
    public ActivityDashboardBinding binding;
    /**
     * Launch counter for the subscription path, kept in preferences under "purchasingCounter"
     * between creations of this screen.
     */
    public int purchasingCounter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_dashboard, null, false);
        // Binds the layout's views; missingId keeps the first required view that is not found
        int missingId;
        // Each break leaves missingId holding the id of the view that failed the lookup; reaching
        // the end of the block sets it to zero.
        bindViews:
        {
            // The adText, calculatorImage, codeImage and skinImage lookups are only checked for
            // presence and are not passed to the binding.
            missingId = R.id.adText;
            if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.adText) == null) {
                break bindViews;
            }
            missingId = R.id.bannerLayouts;
            MaterialCardView bannerLayouts = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.bannerLayouts);
            if (bannerLayouts == null) {
                break bindViews;
            }
            missingId = R.id.bannerViewPager;
            LoopingViewPager bannerViewPager = (LoopingViewPager) ViewBindings.findChildViewById(view, R.id.bannerViewPager);
            if (bannerViewPager == null) {
                break bindViews;
            }
            missingId = R.id.calculator;
            CircularRevealRelativeLayout calculator = (CircularRevealRelativeLayout) ViewBindings.findChildViewById(view, R.id.calculator);
            if (calculator == null) {
                break bindViews;
            }
            missingId = R.id.calculatorImage;
            if ((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.calculatorImage) == null) {
                break bindViews;
            }
            missingId = R.id.code;
            CircularRevealRelativeLayout code = (CircularRevealRelativeLayout) ViewBindings.findChildViewById(view, R.id.code);
            if (code == null) {
                break bindViews;
            }
            missingId = R.id.codeImage;
            if ((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.codeImage) == null) {
                break bindViews;
            }
            missingId = R.id.includeNativeAds;
            View includeNativeAdsView = ViewBindings.findChildViewById(view, R.id.includeNativeAds);
            if (includeNativeAdsView == null) {
                break bindViews;
            }
            // The included native-ad layout gets its own binding built from the included root
            // view.
            IncludeNativeAdsBinding includeNativeAds = IncludeNativeAdsBinding.bind(includeNativeAdsView);
            missingId = R.id.settingButton;
            ShapeableImageView settingButton = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.settingButton);
            if (settingButton == null) {
                break bindViews;
            }
            missingId = R.id.skinImage;
            if ((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.skinImage) == null) {
                break bindViews;
            }
            missingId = R.id.skins;
            CircularRevealRelativeLayout skins = (CircularRevealRelativeLayout) ViewBindings.findChildViewById(view, R.id.skins);
            if (skins == null) {
                break bindViews;
            }
            missingId = R.id.title;
            MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.title);
            if (title == null) {
                break bindViews;
            }
            // The inflated root itself must be a CircularRevealLinearLayout; the cast would throw
            // otherwise.
            CircularRevealLinearLayout rootLayout = (CircularRevealLinearLayout) view;
            binding = new ActivityDashboardBinding(rootLayout, bannerLayouts, bannerViewPager, calculator, code,
                    includeNativeAds, settingButton, skins, title);
            setContentView(rootLayout);
            // Zero means success here because any valid resource id is nonzero.
            missingId = 0;
        }
        if (missingId != 0) {
            // The message names the resource, so a missing title view would be reported by its
            // full name ending in id/title.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        // Subscription mode: what happens depends on whether a purchase is active and whether ads
        // are enabled.
        if (SplashActivity.appPreferences.isAppSubscription()) {
            if (!SplashActivity.subscriptionStore.isPurchasing()) {
                if (SplashActivity.appPreferences.isAppAds()) {
                    purchasingCounter = SplashActivity.appPreferences.prefs.getInt("purchasingCounter", 0);
                    // Shows the purchasing screen once the counter reaches the stored
                    // "universalCounterFour" threshold. With a threshold of 3, launches with the
                    // counter at 0, 1 and 2 take the ad path and count up. The fourth launch finds
                    // 3, resets the counter to 0 and shows the screen. If neither key is stored,
                    // both are 0, so the first launch shows the screen.
                    if (purchasingCounter == SplashActivity.subscriptionStore.prefs.getInt("universalCounterFour", 0)) {
                        purchasingCounter = initialCount;
                        SplashActivity.appPreferences.setPurchasingScreen(true);
                        // The native ad is loaded into the included container before the
                        // purchasing activity starts on top.
                        SplashActivity.adTracker.loadAdByCode(this, SplashActivity.appPreferences.getNativeAdsOne(), binding.includeNativeAds.nativeAdContainer, binding.includeNativeAds.nativeAdPlaceholder);
                        startActivity(new Intent(this, PurchasingActivity.class));
                    } else {
                        // An app-open ad is shown only when open ads and splash ads are enabled
                        // and prefFirstTime is already set. Otherwise the progress dialog path
                        // runs.
                        if (SplashActivity.appPreferences.isAppOpen() && SplashActivity.appPreferences.prefs.getBoolean("isSplashAds", false) && SplashActivity.appPreferences.prefs.getBoolean("prefFirstTime", false)) {
                            showAd(this, SplashActivity.appPreferences.getOpenAdsOne());
                        } else {
                            launchNextScreen();
                        }
                        SplashActivity.adTracker.loadAdByCode(this, SplashActivity.appPreferences.getNativeAdsOne(), binding.includeNativeAds.nativeAdContainer, binding.includeNativeAds.nativeAdPlaceholder);
                        // The counter only advances on the non-purchasing path, so the next launch
                        // moves one step closer to the threshold.
                        purchasingCounter += 1;
                    }
                    // Both branches above store the counter: the reset value 0 or the incremented
                    // one.
                    SharedPreferences.Editor editor = SplashActivity.appPreferences.prefs.edit();
                    editor.putInt("purchasingCounter", purchasingCounter);
                    editor.apply();
                } else {
                    // Ads are disabled but there is no active purchase, so the purchasing screen
                    // opens on every creation and the native ad area is hidden.
                    startActivity(new Intent(this, PurchasingActivity.class));
                    binding.includeNativeAds.nativeAdLayout.setVisibility(View.GONE);
                }
            } else {
                // An active purchase hides the native ad area and skips every ad call.
                binding.includeNativeAds.nativeAdLayout.setVisibility(View.GONE);
            }
        } else {
            // Without subscription mode, only the ads flag decides; the same open-ad rule applies
            // but there is no counter or purchasing screen.
            if (SplashActivity.appPreferences.isAppAds()) {
                if (SplashActivity.appPreferences.isAppOpen() && SplashActivity.appPreferences.prefs.getBoolean("isSplashAds", false) && SplashActivity.appPreferences.prefs.getBoolean("prefFirstTime", false)) {
                    showAd(this, SplashActivity.appPreferences.getOpenAdsOne());
                } else {
                    launchNextScreen();
                }
                SplashActivity.adTracker.loadAdByCode(this, SplashActivity.appPreferences.getNativeAdsOne(), binding.includeNativeAds.nativeAdContainer, binding.includeNativeAds.nativeAdPlaceholder);
            } else {
                binding.includeNativeAds.nativeAdLayout.setVisibility(View.GONE);
            }
        }

        // prefFirstTime is written only after the checks above read it. On the very first creation
        // it is still false, so that launch never shows the app-open ad.
        SharedPreferences.Editor editor = SplashActivity.appPreferences.prefs.edit();
        editor.putBoolean("prefFirstTime", true);
        editor.apply();

        if (SplashActivity.appPreferences.prefs.getBoolean("isAppBanner", false)) {
            binding.bannerLayouts.setVisibility(View.VISIBLE);

            ArrayList<BannerItem> slides = null;
            // Without an "appBanner" entry, slides stays null and the adapter is built with null.
            if (SplashActivity.subscriptionStore.prefs.contains("appBanner")) {
                String appBanner = SplashActivity.subscriptionStore.prefs.getString("appBanner", null);
                // The stored value is parsed as a JSON array of BannerItem and copied into a
                // mutable ArrayList for the adapter.
                BannerItem[] bannerItems = new Gson().fromJson(appBanner, BannerItem[].class);
                slides = new ArrayList<>(CollectionsKt.listOf(Arrays.copyOf(bannerItems, bannerItems.length)));
            }
            BannerPagerAdapter slidePagerAdapter = new BannerPagerAdapter(DashboardActivity.this, slides);
            binding.bannerViewPager.setAdapter(slidePagerAdapter);

            // The scroller is tied to the activity lifecycle. After enabling and resetting it, the
            // first scroll is posted after its interval.
            AutoScroller autoScroller = new AutoScroller(binding.bannerViewPager, getLifecycle());
            autoScroller.autoScroll = true;
            autoScroller.reset();
            autoScroller.handler.postDelayed(autoScroller.scrollRunnable, autoScroller.interval);
        } else {
            binding.bannerLayouts.setVisibility(View.GONE);
        }

        // All four tiles share the onClick handler below, which tells them apart by view id.
        binding.settingButton.setOnClickListener(this);
        binding.calculator.setOnClickListener(this);
        binding.code.setOnClickListener(this);
        binding.skins.setOnClickListener(this);

        binding.title.setText(R.string.title_dashboard);

        // Request code 2 with the same intent yields a matching PendingIntent on each creation, so
        // AlarmManager replaces the existing alarm rather than adding another.
        PendingIntent pi = PendingIntent.getBroadcast(this, 2, new Intent(this, ExecutableService.class), PendingIntent.FLAG_MUTABLE);
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // INTERVAL_DAY / 8 is three hours: the first broadcast fires three hours after creation,
        // then repeats every three hours, waking the device if needed.
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_DAY / 8, AlarmManager.INTERVAL_DAY / 8, pi);
    }

    /**
     * Shows the interstitial helper's progress dialog; NextScreenListener bound to this activity
     * receives the callback.
     */
    public final void launchNextScreen() {
        SplashActivity.interstitialAds.showProgressDialog(this, new NextScreenListener(this));
    }

    @Override
    public final void onBackPressed() {
        startActivity(new Intent(this, ExitActivity.class));
    }

    @Override
    public void onClick(View v) {
        // The calculator, code and skins tiles pass their toolbar title in the "getTitle" extra;
        // the skins tile opens MainActivity.
        switch (v.getId()) {
            case R.id.settingButton:
                startActivity(new Intent(getApplicationContext(), SettingActivity.class));
                break;
            case R.id.calculator:
                Intent intentCalculator = new Intent(getApplicationContext(), CalculatorActivity.class);
                intentCalculator.putExtra("getTitle", getString(R.string.title_toolbar_calculator));
                startActivity(intentCalculator);
                break;
            case R.id.code:
                Intent intentCode = new Intent(getApplicationContext(), CodeActivity.class);
                intentCode.putExtra("getTitle", getString(R.string.title_toolbar_code));
                startActivity(intentCode);
                break;
            case R.id.skins:
                Intent intentSkin = new Intent(getApplicationContext(), MainActivity.class);
                intentSkin.putExtra("getTitle", getString(R.string.title_toolbar_skin));
                startActivity(intentSkin);
                break;
        }
    }
}
