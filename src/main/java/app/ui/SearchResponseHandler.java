/*
 * Turns a search reply into list items on the search screen. The reply is a JSON object whose
 * message, trimmed and compared without regard to case, must read success. Each element of its
 * data array becomes a SkinModel appended to the activity's skinList, and then the activity is
 * asked to show the results. A parse failure or a network error instead shows the empty layout and
 * hides the progress bar.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import model.SkinModel;
import app.skins.SkinApi;

import com.apps.roblox.skins.activity.SearchActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SearchResponseHandler implements SkinApi.SkinResponseListener {
    public final SearchActivity activity;

    public SearchResponseHandler(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);

            // A missing message key throws JSONException and lands in the catch, the same as
            // malformed JSON.
            if (jsonObject.getString("message").trim().equalsIgnoreCase("success")) {

                JSONArray jSONArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    int skin_id = jSONObject.getInt("skin_id");
                    String category_id = jSONObject.getString("category_id");
                    String skin_name = jSONObject.getString("skin_name");
                    String skin_thumbnail = jSONObject.getString("skin_thumbnail");
                    String skin_bundle = jSONObject.getString("skin_bundle");
                    // Read only so that a missing field fails the parse.
                    jSONObject.getString("skin_downloads");
                    String skin_likes = jSONObject.getString("skin_likes");
                    String skin_views = jSONObject.getString("skin_views");
                    String skin_type = jSONObject.getString("skin_type");
                    // skin_status is also read only as a presence check.
                    jSONObject.getString("skin_status");
                    // Items are appended one at a time, so a bad element stops the loop with the
                    // earlier items already in skinList and showResults not called.
                    this.activity.skinList.add(new SkinModel(skin_id, category_id, skin_name, skin_thumbnail, skin_bundle, skin_likes, skin_views, skin_type));
                }
                SearchActivity.showResults(this.activity);
            } else {
                // A reply that does not read success shows only a toast; the progress bar and
                // empty layout are left as they were.
                Toast.makeText(this.activity, "No data found", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            this.activity.binding.emptyLayout.setVisibility(View.VISIBLE);
            this.activity.binding.progressBar.setVisibility(View.GONE);
            Log.e("SearchActivity", "JSONException:" + e.getMessage());
        }
    }

    @Override
    public void onError(com.android.volley.VolleyError error) {
        this.activity.binding.emptyLayout.setVisibility(View.VISIBLE);
        this.activity.binding.progressBar.setVisibility(View.GONE);
    }
}
