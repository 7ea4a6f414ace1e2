/*
 * Each button reads one link from the splash screen's preferences when clicked and opens it with
 * an intent. Rate, privacy and terms use a view intent; contact uses a sendto intent with mailto:
 * placed before the stored address.
 */
package com.apps.roblox.skins.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import app.ads.AdActivity;
import com.apps.roblox.skins.R;
import databinding.ScreenBinding;

/** Rate, contact, privacy and terms, each opening the link the stored config gives. */
public class SettingActivity extends AdActivity {
    public ScreenBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ScreenBinding(this, R.layout.activity_setting);
        binding.title.setText(R.string.title_setting);
        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.find(R.id.rateButton).setOnClickListener(v -> open(Intent.ACTION_VIEW, link("appStore")));
        binding.find(R.id.contactButton).setOnClickListener(v -> open(Intent.ACTION_SENDTO, "mailto:" + link("AppEmail")));
        binding.find(R.id.privacyButton).setOnClickListener(v -> open(Intent.ACTION_VIEW, link("appPrivacy")));
        binding.find(R.id.termsButton).setOnClickListener(v -> open(Intent.ACTION_VIEW, link("appTerms")));
    }

    /**
     * The link is read at click time, so a config stored after the screen opened is still used.
     */
    private String link(String key) {
        return SplashActivity.appPreferences.prefs.getString(key, "");
    }

    private void open(String action, String uri) {
        // If no installed app handles the intent, startActivity throws ActivityNotFoundException.
        startActivity(new Intent(action, Uri.parse(uri)));
    }
}
