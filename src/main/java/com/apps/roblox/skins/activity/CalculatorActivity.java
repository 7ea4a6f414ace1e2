/*
 * Sets up the calculator screen. The title comes from the getTitle extra, the calculate and back
 * buttons get listeners tagged 0, and the screen ad is shown with a CallbackAdapter bound to this
 * activity.
 */
package com.apps.roblox.skins.activity;

import android.os.Bundle;
import app.ads.AdActivity;
import app.ui.ActionClickListener;
import app.ui.CallbackAdapter;
import app.ui.ClickRouter;
import com.apps.roblox.skins.R;
import databinding.ScreenBinding;

/** Multiplies the value typed by 0.0035. */
public class CalculatorActivity extends AdActivity {
    public ScreenBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the title and buttons are looked up through it.
        binding = new ScreenBinding(this, R.layout.activity_calculator);
        binding.title.setText(getIntent().getStringExtra("getTitle"));
        binding.find(R.id.calculateButton).setOnClickListener(new ActionClickListener(this, 0));
        binding.backButton.setOnClickListener(new ClickRouter(this, 0));
        showScreenAd(new CallbackAdapter(this));
    }
}
