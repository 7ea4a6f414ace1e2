package com.google.firebase.remoteconfig;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for Firebase Remote Config's registrar: a builds its component from the container. */
public final class RemoteConfigRegistrar {
    /** The remote config component: its context and its named configs. */
    public static final class RemoteConfigComponent {
        public final Context context;
        public final Map<String, Object> configs = new HashMap<>();

        RemoteConfigComponent(Context context) {
            this.context = context;
        }
    }

    public static Object a(com.google.firebase.components.ComponentContainer container) {
        return new RemoteConfigComponent(container.get(Context.class));
    }
}
