/*
 * Opens CategoryViewDataActivity when a category row is tapped, passing the skin type, the host
 * activity's skin list and the tapped position. The host is found by casting the adapter's
 * listener to PurchaseLauncher and reading its wrapped field. The listener given to
 * CategoryAdapter must therefore be that type and wrap a CategoryActivity, or the cast throws.
 */
package app.skins.adapter;

import android.content.Intent;
import android.view.View;

import com.apps.roblox.skins.activity.CategoryActivity;
import com.apps.roblox.skins.activity.CategoryViewDataActivity;

import java.util.Objects;

import app.ui.PurchaseLauncher;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(CategoryAdapter categoryAdapter, int position) {
        this.adapter = categoryAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CategoryAdapter categoryAdapter = this.adapter;
        int itemPosition = this.position;
        CategoryActivity categoryActivity = (CategoryActivity)((PurchaseLauncher) categoryAdapter.listener).wrapped;
        // reading the static field initialises the activity class
        int marker = CategoryActivity.initMarker;
        Objects.requireNonNull(categoryActivity);
        Intent intent = new Intent(categoryActivity, CategoryViewDataActivity.class);
        intent.putExtra("typeSkin", categoryActivity.getIntent().getStringExtra("typeSkin"));
        // The list comes from the activity, not the adapter, so the position points at the tapped
        // skin only while both lists hold the same items in the same order.
        intent.putExtra("skinModelArrayList", categoryActivity.skinList);
        intent.putExtra("position", itemPosition);
        categoryActivity.startActivity(intent);
    }
}
