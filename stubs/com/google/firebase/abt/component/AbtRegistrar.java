package com.google.firebase.abt.component;

import android.content.Context;
import app.measurement.AnalyticsLink;
import app.registrar.ComponentContainer;

/** Stand-in for Firebase ABT's registrar: a builds its component from the container. */
public final class AbtRegistrar {
    public static Object a(com.google.firebase.components.ComponentContainer container) {
        return new ComponentContainer(container.get(Context.class), () -> container.get(AnalyticsLink.class));
    }
}
