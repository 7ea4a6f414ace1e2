package com.google.firebase.messaging;

/**
 * Stand-in for Firebase Messaging: g is its auto-init setting; getToken gives this install's
 * messaging token.
 */
public class FirebaseMessaging {
    public static final class AutoInit {
        private boolean enabled;

        public AutoInit(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean b() {
            return enabled;
        }
    }

    private static FirebaseMessaging instance;
    public final AutoInit g;
    private final String token = "token-" + java.util.UUID.randomUUID();

    public FirebaseMessaging(boolean autoInitEnabled) {
        g = new AutoInit(autoInitEnabled);
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging(true);
        return instance;
    }

    /**
     * Returns a fixed String here; Firebase's getToken returns a Task that completes with the
     * token.
     */
    public String getToken() {
        return token;
    }
}
