/*
 * Parses a skin API response body into SkinModel items and appends them to the activity's
 * skinList, then updates the activity's views. When the list has items the adapter gets it,
 * otherwise the empty view shows, and the progress bar is hidden on both paths. A request failure
 * shows the empty view and hides the progress bar.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import model.SkinModel;
import app.skins.SkinApi;
import com.apps.roblox.skins.activity.CategoryActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CategoryResponseHandler implements SkinApi.SkinResponseListener {

    public final CategoryActivity activity;

    @Override
    public final void onSuccess(String str) {
        try {
            // Any missing key or wrong type jumps to the catch. Items added before that stay in
            // the list and are shown there, or the empty view when there are none.
            JSONArray jSONArray = new JSONObject(str).getJSONArray("data");
            // Each element becomes a SkinModel with the fixed values "-1", "null" and "Free" and a
            // name built from its id, so stuff_id 42 gives "Stuff - 42".
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                int stuffId = jSONObject.getInt("stuff_id");
                String thumbnail = jSONObject.getString("stuff_thumbnail");
                String url = jSONObject.getString("stuff_url");
                jSONObject.getString("stuff_status");
                this.activity.skinList.add(new SkinModel(stuffId, "-1", "Stuff - " + stuffId, thumbnail, "null", url, "null", "Free"));
            }
            // This checks the whole skinList, which this method only appends to, so items already
            // in it from before count here.
            if (this.activity.skinList.size() == 0) {
                this.activity.binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                CategoryActivity categoryActivity = this.activity;
                categoryActivity.adapter.setItems(categoryActivity.skinList);
            }
            this.activity.binding.progressBar.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("CategoryActivity", "response: " + e.getMessage());
            // 0 and 8 are View.VISIBLE and View.GONE, so the empty view shows only when nothing
            // was added to skinList before the parse failure.
            this.activity.binding.emptyView.setVisibility(this.activity.skinList.isEmpty() ? 0 : 8);
            this.activity.adapter.setItems(this.activity.skinList);
            this.activity.binding.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onError(com.android.volley.VolleyError apiError) {
        this.activity.binding.progressBar.setVisibility(View.GONE);
        this.activity.binding.emptyView.setVisibility(View.VISIBLE);
    }

    public CategoryResponseHandler(CategoryActivity categoryActivity) {
        this.activity = categoryActivity;
    }
}
