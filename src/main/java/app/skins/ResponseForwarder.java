/*
 * Serves two roles through one target. As a synchronization-guard critical section, the target
 * must be an EventStore, and its cleanUp result is returned. As a Volley error listener, the
 * target must be a SkinApi.SkinResponseListener, which receives the error. Only the method
 * actually called casts the target.
 */
package app.skins;

import kotlin.jvm.internal.Intrinsics;

import persistence.EventStore;

import synchronization.SynchronizationGuard;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ResponseForwarder implements Response.ErrorListener, SynchronizationGuard.CriticalSection {
    public final Object target;

    public ResponseForwarder(Object target) {
        this.target = target;
    }

    @Override
    public final Object execute() {
        return ((EventStore) target).cleanUp();
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        SkinApi.SkinResponseListener responseHandler = (SkinApi.SkinResponseListener) this.target;
        Intrinsics.checkNotNullParameter(responseHandler, "$responseHandler");
        responseHandler.onError(error);
    }
}
