/*
 * Shows two buttons: exit closes this activity and every activity below it in the task through
 * finishAffinity, while stay closes only this one. The review dialog opens at creation only when
 * both isAppReview and isActiveReview are stored as true; a missing key counts as false.
 */
package com.apps.roblox.skins.activity;

import android.os.Bundle;
import app.ads.AdActivity;
import app.ads.ResponseDialogs;
import com.apps.roblox.skins.R;
import databinding.ScreenBinding;

/** Asks whether to leave; offers the review dialog where the stored config enables it. */
public class ExitActivity extends AdActivity {
    public ScreenBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ScreenBinding(this, R.layout.activity_exit);
        binding.find(R.id.exitButton).setOnClickListener(v -> finishAffinity());
        binding.find(R.id.stayButton).setOnClickListener(v -> finish());
        if (SplashActivity.appPreferences.prefs.getBoolean("isAppReview", false) && SplashActivity.appPreferences.prefs.getBoolean("isActiveReview", false)) {
            new ResponseDialogs().showReviewDialog(this, getString(R.string.review_title), getString(R.string.review_description), getString(R.string.rate));
        }
    }
}
