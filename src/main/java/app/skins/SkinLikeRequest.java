/*
 * POST request that carries a skin id and a likes value as form fields, along with api_auth.
 */
package app.skins;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.Response;

public final class SkinLikeRequest extends StringRequest {
    public final Integer skinId;
    public final String likes;

    public SkinLikeRequest(Integer skinId, String likes, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.skinId = skinId;
        this.likes = likes;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // The Integer is rendered by String.valueOf: 42 becomes "42", and null becomes "null".
        String s = String.valueOf(this.skinId);
        map.put("skin_id", s);
        map.put("skin_likes", this.likes);
        map.put("api_auth", "YOUR_API_AUTH_KEY");
        return map;
    }
}
