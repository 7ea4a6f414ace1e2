/*
 * Reopens CategoryViewDataActivity on the tapped skin. It starts a new instance with the same skin
 * type, the current activity's skin list and the new position, then finishes the current one. The
 * host comes from casting the adapter's listener to CallbackHandler and reading its target, so
 * that listener must be a CallbackHandler whose target is a CategoryViewDataActivity.
 */
package app.skins.adapter;

import android.content.Intent;
import android.view.View;

import com.apps.roblox.skins.activity.CategoryViewDataActivity;

import java.util.Objects;

import app.skins.CallbackHandler;

public final class CategoryViewDataClickListener implements View.OnClickListener {
    public final CategoryViewDataAdapter adapter;
    public final int position;

    public CategoryViewDataClickListener(CategoryViewDataAdapter categoryViewDataAdapter, int position) {
        this.adapter = categoryViewDataAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CategoryViewDataAdapter categoryViewDataAdapter = this.adapter;
        int itemPosition = this.position;
        CategoryViewDataActivity categoryViewDataActivity = (CategoryViewDataActivity) ((CallbackHandler) categoryViewDataAdapter.listener).target;
        // reading the static field initialises the activity class
        int marker = CategoryViewDataActivity.initMarker;
        Objects.requireNonNull(categoryViewDataActivity);
        Intent intent = new Intent(categoryViewDataActivity, CategoryViewDataActivity.class);
        intent.putExtra("typeSkin", categoryViewDataActivity.getIntent().getStringExtra("typeSkin"));
        intent.putExtra("skinModelArrayList", categoryViewDataActivity.skinList);
        intent.putExtra("position", itemPosition);
        categoryViewDataActivity.startActivity(intent);
        // Finishing after starting the replacement keeps one detail screen on the back stack
        // instead of adding one per tap, so Back returns to the screen that opened the first one.
        categoryViewDataActivity.finish();
    }
}
