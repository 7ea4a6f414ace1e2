/*
 * Application subclass that, on create, records itself as the process-wide instance, starts the ad
 * SDKs, reads the device's Settings.Secure android_id, builds an OpenAds that hooks into activity
 * and process lifecycle events, and registers a high-importance notification channel. getInstance
 * hands out the stored instance to other code.
 */
package com.apps.roblox.skins.utils;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.provider.Settings;

import kotlin.jvm.internal.Intrinsics;

import app.ads.BaseApplication;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.lib.master.ads.OpenAds;

import app.skins.MasterClassInitializer;

public final class MasterClass extends BaseApplication {

    /**
     * Null until onCreate runs.
     */
    public static MasterClass instance;
    public static final Lock lock = new Lock();
    /**
     * Stays "" until onCreate; Settings.Secure.getString may put null here.
     */
    public String androidId = "";

    /**
     * Takes the class monitor (from the synchronized modifier), then lock, then the class monitor
     * again, and only returns the static field.
     */
    public final static synchronized MasterClass getInstance() {
        synchronized (lock) {
            synchronized (MasterClass.class) {
                return instance;
            }
        }
    }
    @Override
    @SuppressLint("HardwareIds")
    public void onCreate() {
        super.onCreate();
        // Must come before getInstance is checked below, or checkNotNull would throw
        // NullPointerException.
        instance = this;
        MobileAds.a(this, MasterClassInitializer.INSTANCE);
        AudienceNetworkAds.initialize(this);
        Intrinsics.checkNotNull(getInstance());
        this.androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(), "android_id");
        // openAds is a field inherited from BaseApplication; building OpenAds registers it for
        // lifecycle callbacks straight away.
        openAds = new OpenAds(this);
        MobileAds.a((Context)this, MasterClassInitializer.INSTANCE);
        // NotificationChannel needs API level 26; the id "CHANNEL1" is what notifications must
        // name to use this channel.
        NotificationChannel notificationChannel = new NotificationChannel("CHANNEL1", "Channel 1", NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setDescription("This is Channel 1");
        NotificationManager notificationManager = (NotificationManager)getSystemService(NotificationManager.class);
        Intrinsics.checkNotNull(notificationManager);
        notificationManager.createNotificationChannel(notificationChannel);
        String androidID = Settings.Secure.getString(getApplicationContext().getContentResolver(), "android_id");

        AudienceNetworkAds.initialize(this);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

    }
    @Override
    public void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "base");
        super.attachBaseContext(context);
    }
    /**
     * Empty class whose single instance serves only as a monitor in getInstance.
     */
    public static final class Lock {}
}
