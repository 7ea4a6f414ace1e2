/*
 * POST request with the same fields as SkinIdRequest, a string skin id and api_auth, kept as its
 * own type.
 */
package app.skins;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.Response;

public final class SkinViewRequest extends StringRequest {
    public final String skinId;

    public SkinViewRequest(String skinId, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.skinId = skinId;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // A null skinId is sent as the text "null".
        String s = String.valueOf(this.skinId);
        map.put("skin_id", s);
        map.put("api_auth", "YOUR_API_AUTH_KEY");
        return map;
    }
}
