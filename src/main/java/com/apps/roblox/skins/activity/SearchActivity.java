/*
 * Runs a search by name. The search button passes the input text to search, which resets the list
 * and asks SkinApi for page 0 with a SearchResponseHandler. skinList is shared with the adapter,
 * so pages added by handlers and SearchScrollListener appear once showResults refreshes the views.
 * query keeps the last text searched and starts out empty.
 */
package com.apps.roblox.skins.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.ads.AdActivity;
import app.skins.SkinApi;
import app.skins.adapter.SearchAdapter;
import app.ui.ActionClickListener;
import app.ui.NextScreenListener;
import app.ui.SearchResponseHandler;
import app.ui.SearchScrollListener;
import com.apps.roblox.skins.R;
import databinding.ScreenBinding;
import java.util.ArrayList;
import model.SkinModel;

/** Searches skins by name, page by page. */
public class SearchActivity extends AdActivity {
    public static int initMarker;
    public ScreenBinding binding;
    public final ArrayList<SkinModel> skinList = new ArrayList<>();
    public String query = "";
    public SearchAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ScreenBinding(this, R.layout.activity_search);
        binding.title.setText(R.string.search);
        binding.backButton.setOnClickListener(new ActionClickListener(this, 1));
        adapter = new SearchAdapter(this, skinList, new NextScreenListener(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new SearchScrollListener(this));
        binding.find(R.id.searchButton).setOnClickListener(v -> search(((EditText) binding.find(R.id.searchInput)).getText().toString()));
    }

    /** Starts a new search: the list is emptied and the first page asked for. */
    public void search(String text) {
        query = text;
        // Clearing the list and notifying the adapter first removes the previous search's rows
        // before any new page arrives.
        skinList.clear();
        adapter.notifyDataSetChanged();
        binding.emptyLayout.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        // The text is sent as it is: no check is made here for an empty or blank query.
        SkinApi.instance.searchSkins(this, query, 0, new SearchResponseHandler(this));
    }

    /** Shows the list as it stands, or the empty state. */
    public static void showResults(SearchActivity activity) {
        // The adapter is notified before the spinner hides, so rows and the empty state change
        // together.
        activity.adapter.notifyDataSetChanged();
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.binding.emptyLayout.setVisibility(activity.skinList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Adds a further page of results. */
    public static void handleResponse(SearchActivity activity, String response) {
        // A new handler is built for the given activity on each call.
        new SearchResponseHandler(activity).onSuccess(response);
    }
}
