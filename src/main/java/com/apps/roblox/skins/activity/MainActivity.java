/*
 * Lists three categories, and each button opens CategoryActivity with that category's title, path
 * and type. The back button uses DownloadClickListener with tag 1, and the screen ad is shown with
 * ActivityCallbacks tag 1.
 */
package com.apps.roblox.skins.activity;

import android.content.Intent;
import android.os.Bundle;
import app.ads.AdActivity;
import app.ui.ActivityCallbacks;
import app.ui.DownloadClickListener;
import com.apps.roblox.skins.R;
import databinding.ScreenBinding;

/** The skin categories, each opening its list. */
public class MainActivity extends AdActivity {
    public ScreenBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ScreenBinding(this, R.layout.activity_main);
        binding.title.setText(getIntent().getStringExtra("getTitle"));
        binding.backButton.setOnClickListener(new DownloadClickListener(this, 1));
        category(R.id.skinsBoys, R.string.category_boys, "/skins/boys", "Skin");
        category(R.id.skinsGirls, R.string.category_girls, "/skins/girls", "Skin");
        category(R.id.stuff, R.string.category_stuff, "/stuff", "Stuff");
        showScreenAd(new ActivityCallbacks(this, 1));
    }

    /**
     * categoryType and typeSkin carry the same value. CategoryActivity reads categoryType, trims
     * it and compares it with Stuff to choose its first-page handler.
     */
    private void category(int view, int name, String path, String type) {
        // The title string is resolved from its resource id when the button is clicked, not when
        // the listener is set.
        binding.find(view).setOnClickListener(v -> startActivity(new Intent(this, CategoryActivity.class)
                .putExtra("getTitle", getString(name))
                .putExtra("category", path)
                .putExtra("categoryType", type)
                .putExtra("typeSkin", type)));
    }
}
