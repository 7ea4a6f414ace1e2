/*
 * Loads a Google app-open ad and shows it when the app process comes to the foreground. The
 * constructor registers for both per-activity callbacks and process lifecycle events. loadAd
 * stores a loaded ad with its load time, and isAdAvailable treats it as usable for four hours. The
 * activity callbacks keep currentActivity pointed at the started or resumed activity. onStart then
 * shows the stored ad over that activity, unless the skip flag or isAdShowing is set.
 */
package com.lib.master.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import app.ads.BaseApplication;

import ads.OpenAdListener;

import java.util.Date;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class OpenAds implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Milliseconds since the epoch when the current ad finished loading; only meaningful while
     * appOpenAd is non-null.
     */
    public  long loadTime;
    public AppOpenAd appOpenAd;
    public  BaseApplication application;
    /**
     * Set on start and resume, cleared on any destroy, so it can be null when onStart runs.
     */
    public Activity currentActivity;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public OpenAds(BaseApplication application) {
        this.application = application;
        Intrinsics.checkNotNull(application);
        application.registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner sends ON_START once when the app as a whole comes to the
        // foreground, not for each activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd(String adUnitId ) {
        // An ad that is still fresh is kept, and no new request is made.
        if (isAdAvailable()) {

        } else {
            // On success the ad and its time replace the old ones; on failure only a log line is
            // written and appOpenAd keeps its earlier value.
            this.loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                public final void onAdLoaded(AppOpenAd ad) {
                    Log.e("AdsTAG-Open-Google", "Open ad loaded.");
                    appOpenAd = ad;
                    loadTime = (new Date()).getTime();
                }

                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.e("AdsTAG-Open-Google", "Open ad " + loadAdError);
                }
            };
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = new AdRequest(builder);
            BaseApplication application = this.application;
            Intrinsics.checkNotNull(application);
            Intrinsics.checkNotNull(adUnitId);
            AppOpenAd.AppOpenAdLoadCallback loadCallback = this.loadCallback;
            Intrinsics.checkNotNull(loadCallback);
            AppOpenAd.load(application, adUnitId, request, loadCallback);
        }

    }



    // a loaded ad counts as available for four hours
    public final boolean isAdAvailable() {
        // For example, an ad loaded at time T is available up to T plus 14399999 ms and not at T
        // plus 14400000.
        return this.appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000;
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Clears the reference whichever activity is destroyed, even if it is not the current one.
        this.currentActivity = null;
    }

    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
    }

    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // All three checks must pass; isAdAvailable also guards against a null or stale ad before
        // show.
        if (!BaseApplication.skipOpenAd && !isAdShowing && isAdAvailable()) {
            OpenAdListener listener = new OpenAdListener(this);
            AppOpenAd ad = this.appOpenAd;
            Intrinsics.checkNotNull(ad);
            // The listener is attached before show is called with the current activity.
            ad.setFullScreenContentCallback(listener);
            AppOpenAd adToShow = this.appOpenAd;
            Intrinsics.checkNotNull(adToShow);
            Activity activity = this.currentActivity;
            // Throws NullPointerException if no activity has been started or resumed since the
            // last destroy.
            Intrinsics.checkNotNull(activity);
            adToShow.show(activity);
        }
    }

    /**
     * Static, so it is shared by every OpenAds instance; onStart shows nothing while it is true.
     */
    public static boolean isAdShowing;
}
