/*
 * Shows the info layout under a fixed title. Its back button gets BackOrPurchaseClickListener with
 * tag 1; the skin screen uses the same listener class with tag 0 for its premium button.
 */
package com.apps.roblox.skins.activity;

import android.os.Bundle;
import app.ads.AdActivity;
import app.ui.BackOrPurchaseClickListener;
import com.apps.roblox.skins.R;
import databinding.ScreenBinding;

/** How downloading and unlocking work. */
public class InfoActivity extends AdActivity {
    public ScreenBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ScreenBinding(this, R.layout.activity_info);
        binding.title.setText(R.string.info);
        binding.backButton.setOnClickListener(new BackOrPurchaseClickListener(this, 1));
    }
}
