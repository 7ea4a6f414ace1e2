package app.messaging;

/** Stand-in for Firebase Messaging's service connection. */
public final class ServiceConnectionHandler {
    /** A bind request waiting for its answer. */
    public static final class PendingRequest {
        public boolean finished;

        public void finish() {
            finished = true;
        }
    }
}
