/*
 * Shows the start button, whose DismissOrStartClickListener with tag 2 leads to showNextScreen.
 * That method hands a callback to the shared interstitial manager's progress dialog, and the
 * callback starts DashboardActivity.
 */
package com.apps.roblox.skins.activity;

import android.content.Intent;
import android.os.Bundle;
import app.ads.AdActivity;
import app.ui.DismissOrStartClickListener;
import com.apps.roblox.skins.R;
import databinding.ScreenBinding;

/** The first screen after the splash: its button leads to the dashboard. */
public class StartActivity extends AdActivity {
    public ScreenBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ScreenBinding(this, R.layout.activity_start);
        binding.find(R.id.startButton).setOnClickListener(new DismissOrStartClickListener(this, 2));
    }

    /** Shows the interstitial, then opens the dashboard. */
    public void showNextScreen() {
        // The dashboard starts only when the interstitial manager runs this callback.
        SplashActivity.interstitialAds.showProgressDialog(this, () -> startActivity(new Intent(this, DashboardActivity.class)));
    }
}
