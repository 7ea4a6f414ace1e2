/*
 * Volley error listener that hands each VolleyError to the onError method of the
 * SkinApi.SkinResponseListener it was built with; successful responses never reach it.
 */
package app.skins;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ResponseAdapter implements Response.ErrorListener {
    public final SkinApi.SkinResponseListener responseHandler;

    public ResponseAdapter(SkinApi.SkinResponseListener responseHandler) {
        this.responseHandler = responseHandler;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        SkinApi.SkinResponseListener responseHandler = this.responseHandler;
        Intrinsics.checkNotNullParameter(responseHandler, "$responseHandler");
        responseHandler.onError(error);
    }
}
