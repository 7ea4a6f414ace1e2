/*
 * Callback with several roles, whose shared target is cast per method. The target is a
 * NativeComponentProxy when a deferred provider resolves, a SkinApi.SkinResponseListener for
 * Volley successes, or a WorkInitializer when the object runs as a critical section.
 */
package app.skins;

import crashnative.NativeComponent;

import crashreporting.NativeComponentProxy;

import inject.Deferred;
import inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import scheduling.WorkInitializer;

import synchronization.SynchronizationGuard;

import transport.TransportContext;

import com.android.volley.Response;

public final class SkinCallback implements Response.Listener, SynchronizationGuard.CriticalSection, Deferred.DeferredHandler {
    public final Object target;

    public SkinCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void handle(Provider future) {
        ((NativeComponentProxy) this.target).availableComponent.set((NativeComponent) future.get());
    }

    @Override
    public final void onResponse(Object value) {
        // Passes the String body unchanged to onSuccess.
        SkinApi.SkinResponseListener responseHandler = (SkinApi.SkinResponseListener) this.target;
        String text = (String) value;
        Intrinsics.checkNotNullParameter(responseHandler, "$responseHandler");
        responseHandler.onSuccess(text);
    }

    @Override
    public final Object execute() {
        WorkInitializer owner = (WorkInitializer) this.target;
        // Each active transport context loaded from the store is scheduled again, each time with 1
        // as the second argument; an empty result schedules nothing.
        for (TransportContext item : owner.store.loadActiveContexts()) {
            owner.scheduler.schedule(item, 1);
        }
        return null;
    }
}
