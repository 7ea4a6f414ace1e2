package app.ui;

import android.util.Log;

import app.events.Notifier;
import app.skins.SkinApi;

import com.apps.roblox.skins.activity.CalculatorActivity;
import com.apps.roblox.skins.activity.SplashActivity;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

/**
 * One adapter serves several callback interfaces. Each method casts target to its own type, so
 * call only the method that matches the object passed in.
 */
public final class CallbackAdapter implements Notifier.Callback, u2.p_2.a_2, q4.b_2.a_2, i9.a_2.a_3, t6.a_2, t6.d_2 {
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void a(i9.b_2 provider) {
        l8.c_2 proxy = (l8.c_2) this.target;
        // Level 3 is Log.DEBUG, so this message appears only when debug logging is enabled for the
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        proxy.b.set((l8.a_2) provider.get());
    }

    @Override
    public void c(t6.i_2 task) {
        ((ScheduledFuture) this.target).cancel(false);
    }

    @Override
    public Object d() {
        return ((p4.d_2) this.target).g();
    }

    @Override
    public void e(u2.u_2 error) {
        ((SkinApi.SkinResponseListener) this.target).onError(error);
    }

    @Override
    public void onFinished() {
        CalculatorActivity activity = (CalculatorActivity) this.target;
        SplashActivity.adManager.show(activity, SplashActivity.adConfig.getAdUnitId());
    }

    @Override
    public Object u(t6.i_2 task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }
}
