/*
 * Opens CategoryViewDataActivity when a search result is tapped, passing the search activity's
 * skin list, the tapped position and a fixed skin type. The host comes from casting the adapter's
 * listener to NextScreenListener and reading its host field. The listener given to SearchAdapter
 * must therefore be that type with a SearchActivity host.
 */
package app.skins.adapter;

import android.content.Intent;
import android.view.View;

import com.apps.roblox.skins.activity.CategoryViewDataActivity;
import com.apps.roblox.skins.activity.SearchActivity;

import java.util.Objects;

import app.ui.NextScreenListener;

public final class SearchClickListener implements View.OnClickListener {
    public final SearchAdapter adapter;
    public final int position;

    public SearchClickListener(SearchAdapter searchAdapter, int position) {
        this.adapter = searchAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SearchAdapter searchAdapter = this.adapter;
        int itemPosition = this.position;
        SearchActivity searchActivity = (SearchActivity) ((NextScreenListener) searchAdapter.listener).host;
        // reading the static field initialises the activity class
        int marker = SearchActivity.initMarker;
        Objects.requireNonNull(searchActivity);
        Intent intent = new Intent(searchActivity, CategoryViewDataActivity.class);
        // The tapped position is sent with this list, so the two agree only while skinList holds
        // the results in the order the adapter shows them.
        intent.putExtra("skinModelArrayList", searchActivity.skinList);
        intent.putExtra("position", itemPosition);
        // Fixed to "Skin", whereas the category screens forward the value from their own intent.
        intent.putExtra("typeSkin", "Skin");
        searchActivity.startActivity(intent);
    }
}
