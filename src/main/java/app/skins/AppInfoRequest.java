/*
 * POST request that sends the app code and app version held by a SkinApi as form fields; the
 * constructor's listener and error listener receive the outcome.
 */
package app.skins;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.Response;

public final class AppInfoRequest extends StringRequest {
    public final SkinApi skinApi;

    public AppInfoRequest(SkinApi skinApi, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.skinApi = skinApi;
    }

    @Override
    public final Map<String, String> getParams() {
        // Both values come from skinApi when the body is built, and either may be the literal
        // "error" when SkinApi's config check did not pass.
        Map<String, String> map = new HashMap<>();
        String s = this.skinApi.appCode;
        map.put("app_code", s);
        String s2 = this.skinApi.appVersion;
        map.put("app_version", s2);
        return map;
    }
}
