/*
 * Requests more search results when the list is scrolled to its last item. Each request uses the
 * activity's query and the current list length. A reply whose message reads success is handed back
 * to the activity to parse and add. The flag is set before the request and cleared on any reply,
 * so the next scroll to the end can ask again.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.skins.SkinApi;

import com.apps.roblox.skins.activity.SearchActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class SearchScrollListener extends RecyclerView.OnScrollListener {
    public final SearchActivity activity;

    /** True while a page request is unanswered, so the list's end asks for each page once. */
    public boolean loading;

    public SearchScrollListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Load the next page once the last item is visible and no page is on its way.
        if (!loading && linearLayoutManager != null && linearLayoutManager.V0() == this.activity.skinList.size() - 1) {
            loading = true;
            SkinApi api = SkinApi.instance;
            // The third argument is the number of items already in skinList.
            api.searchSkins(this.activity, this.activity.query, this.activity.skinList.size(), new SkinApi.SkinResponseListener() {
                @Override
                public void onError(com.android.volley.VolleyError error) {
                    loading = false;
                    SearchScrollListener.this.activity.binding.progressBar.setVisibility(View.GONE);
                    Log.e("SearchActivity", "failure: " + error.getMessage());
                }

                @Override
                public void onSuccess(String response) {
                    // The flag is cleared before parsing, so even a malformed reply lets the next
                    // scroll retry.
                    loading = false;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A reply whose message is not success is dropped without notice, and the
                        // progress bar is left as it was.
                        if (jsonObject.getString("message").trim().equalsIgnoreCase("success")) {
                            SearchActivity.handleResponse(SearchScrollListener.this.activity, response);
                        }
                    } catch (JSONException e) {
                        SearchScrollListener.this.activity.binding.progressBar.setVisibility(View.GONE);
                        Log.e("SearchActivity", "response: " + e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Scroll state changes are ignored; only scroll movement triggers loading.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }
}
