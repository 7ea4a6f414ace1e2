/*
 * One adapter object that serves several callback interfaces. Each method casts the shared target
 * to the type it expects: a SQLiteEventStore for the database function, or a
 * SkinApi.SkinResponseListener for the Volley success and error callbacks. A target of the wrong
 * type makes the called method throw ClassCastException, so each instance must be built for the
 * single role it is handed to.
 */
package app.skins;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import ads.RewardedAdManager;

import app.skins.adapter.CategoryViewDataAdapter;

import datatransport.Encoding;

import persistence.SQLiteEventStore;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CallbackHandler implements Response.ErrorListener, SQLiteEventStore.Function, CategoryViewDataAdapter.CategoryViewDataListener, RewardedAdManager.RewardGrantedCallback, Response.Listener {
    public final Object target;

    public CallbackHandler(Object target) {
        this.target = target;
    }

    // Clears the dropped-event records and stores the current time as the last metrics upload.
    @Override
    public Object apply(Object databaseObject) {
        SQLiteEventStore helper = (SQLiteEventStore) target;
        SQLiteDatabase database = (SQLiteDatabase) databaseObject;
        Encoding holder = SQLiteEventStore.PROTOBUF_ENCODING;
        // A null target fails here with NullPointerException before any SQL runs.
        Objects.requireNonNull(helper);
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + helper.wallClock.getTime()).execute();
        return null;
    }

    @Override
    public void onResponse(Object value) {
        SkinApi.SkinResponseListener responseHandler = (SkinApi.SkinResponseListener) target;
        // Volley delivers the response body as a String, which is passed unchanged to onSuccess.
        String text = (String) value;
        SkinApi skinApi = SkinApi.instance;
        Intrinsics.checkNotNullParameter(responseHandler, "$responseHandler");
        responseHandler.onSuccess(text);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        SkinApi.SkinResponseListener responseHandler = (SkinApi.SkinResponseListener) target;
        Intrinsics.checkNotNullParameter(responseHandler, "$responseHandler");
        responseHandler.onError(error);
    }
}
