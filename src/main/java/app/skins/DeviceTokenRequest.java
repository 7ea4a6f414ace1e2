/*
 * POST request that sends a device string and a token string, built in by the constructor, as form
 * fields. It adds the app code read from the SkinApi and a fixed api_auth value.
 */
package app.skins;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.Response;

public final class DeviceTokenRequest extends StringRequest {
    public final SkinApi skinApi;
    public final String deviceString;
    public final String tokenString;

    public DeviceTokenRequest(SkinApi skinApi, String deviceString, String tokenString, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.skinApi = skinApi;
        this.deviceString = deviceString;
        this.tokenString = tokenString;
    }

    @Override
    public final Map<String, String> getParams() {
        // A null device or token string goes into the map as given; nothing here checks for it.
        Map<String, String> map = new HashMap<>();
        map.put("api_auth", "YOUR_API_AUTH_KEY");
        map.put("app_code", this.skinApi.appCode);
        map.put("device_string", this.deviceString);
        map.put("token_string", this.tokenString);
        return map;
    }
}
