/*
 * Serves six callback interfaces from one adapter, with each method casting the single stored
 * target to the type it needs. Only the callback that matches the target given at construction may
 * be invoked; any other throws ClassCastException.
 */
package app.ui;

import android.util.Log;

import ads.InterstitialAdManager;
import app.skins.SkinApi;

import com.apps.roblox.skins.activity.CalculatorActivity;
import com.apps.roblox.skins.activity.SplashActivity;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

public final class CallbackAdapter implements InterstitialAdManager.Callback, com.android.volley.Response.ErrorListener, synchronization.SynchronizationGuard.CriticalSection, inject.Deferred.DeferredHandler, com.google.android.gms.tasks.Continuation, com.google.android.gms.tasks.OnCompleteListener {
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void handle(inject.Provider provider) {
        crashreporting.NativeComponentProxy proxy = (crashreporting.NativeComponentProxy) this.target;
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // that tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        proxy.availableComponent.set((crashnative.NativeComponent) provider.get());
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task task) {
        ((ScheduledFuture) this.target).cancel(false);
    }

    @Override
    public Object execute() {
        return ((persistence.EventStore) this.target).cleanUp();
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        ((SkinApi.SkinResponseListener) this.target).onError(error);
    }

    @Override
    public void onFinished() {
        CalculatorActivity activity = (CalculatorActivity) this.target;
        SplashActivity.interstitialAds.showInterstitial(activity, SplashActivity.appPreferences.getInterstitialAdsTwo());
    }

    /**
     * Releases one count of the latch when the task completes, and always yields null as the
     * continuation result.
     */
    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }
}
