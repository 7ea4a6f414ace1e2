/*
 * Serves skin API callers that need no result; neither callback reads its argument or touches any
 * state.
 */
package app.ui;

import app.skins.SkinApi;

public final class NoOpResponseHandler implements SkinApi.SkinResponseListener {
    // Responses are ignored.
    @Override
    public void onSuccess(String response) {
    }

    @Override
    public void onError(com.android.volley.VolleyError error) {
    }
}
