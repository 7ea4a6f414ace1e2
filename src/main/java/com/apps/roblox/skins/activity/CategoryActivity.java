/*
 * Shows one category's items. onCreate reads the category path and type from the intent, wires the
 * list with its adapter and scroll listener, and fetches page 0 through SkinApi. The handler for
 * that first page is chosen by category type. appendSkins is the shared step that parses a page's
 * JSON into skinList and refreshes the list and progress views. skinList only grows, with each
 * page added at its end.
 */
package com.apps.roblox.skins.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.ads.AdActivity;
import app.skins.SkinApi;
import app.skins.adapter.CategoryAdapter;
import app.ui.BackClickListener;
import app.ui.CategoryErrorHandler;
import app.ui.CategoryResponseHandler;
import app.ui.CategoryScrollListener;
import app.ui.MultiCallback;
import app.ui.NavigationClickListener;
import app.ui.PurchaseLauncher;
import com.apps.roblox.skins.R;
import databinding.ScreenBinding;
import java.util.ArrayList;
import model.SkinModel;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** One category's skins (or Stuff items), page by page, with search. */
public class CategoryActivity extends AdActivity {
    public static int initMarker;
    public ScreenBinding binding;
    public final ArrayList<SkinModel> skinList = new ArrayList<>();
    public CategoryAdapter adapter;
    public String category;
    public String categoryType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ScreenBinding(this, R.layout.activity_category);
        category = getIntent().getStringExtra("category");
        categoryType = getIntent().getStringExtra("categoryType");
        binding.title.setText(getIntent().getStringExtra("getTitle"));
        binding.backButton.setOnClickListener(new BackClickListener(this, 0));
        binding.find(R.id.searchButton).setOnClickListener(new NavigationClickListener(this, 0));
        adapter = new CategoryAdapter(this, new PurchaseLauncher(this));
        // The adapter receives the unlocked ids read once here; skins unlocked later are not
        // reflected until the screen is created again.
        adapter.ownedIds = SplashActivity.adLoader.getUnlockedIds();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new CategoryScrollListener(this));
        // categoryType is trimmed and compared ignoring case, so " Stuff" or "stuff" picks
        // CategoryResponseHandler and any other value picks CategoryErrorHandler. If the extra is
        // missing, the trim call throws NullPointerException.
        SkinApi.SkinResponseListener firstPage = categoryType.trim().equalsIgnoreCase("Stuff") ? new CategoryResponseHandler(this) : new CategoryErrorHandler(this);
        SkinApi.instance.fetchSkinData(this, category, 0, firstPage);
        showScreenAd(new MultiCallback(this));
    }

    /** Adds a page of skins to the list and shows it; a malformed page adds nothing. */
    public static void appendSkins(CategoryActivity activity, String response) {
        // The page is parsed into a local list first, so one bad item discards the whole page
        // instead of adding half of it.
        try {
            JSONArray data = new JSONObject(response).getJSONArray("data");
            ArrayList<SkinModel> page = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                // These two fields are read only to require them: an item missing either one
                // throws, and the page is dropped.
                item.getString("skin_downloads");
                item.getString("skin_status");
                page.add(new SkinModel(item.getInt("skin_id"), item.getString("category_id"), item.getString("skin_name"), item.getString("skin_thumbnail"), item.getString("skin_bundle"), item.getString("skin_likes"), item.getString("skin_views"), item.getString("skin_type")));
            }
            activity.skinList.addAll(page);
        } catch (JSONException e) {
            Log.e("CategoryActivity", "response: " + e.getMessage());
        }
        // This runs whether or not parsing failed, so both spinners always stop and the empty view
        // reflects the full accumulated list.
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.binding.loadMoreProgress.setVisibility(View.GONE);
        activity.binding.emptyView.setVisibility(activity.skinList.isEmpty() ? View.VISIBLE : View.GONE);
        activity.adapter.setItems(activity.skinList);
    }
}
