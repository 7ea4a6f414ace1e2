package app.messaging;

import java.util.ArrayDeque;

/** Stand-in for Firebase Messaging's TopicsSubscriber: a queue of topic operations and its sync. */
public final class TopicSync {
    /** The pending topic operations. */
    public static final class Store {
        public final ArrayDeque<String> operations = new ArrayDeque<>();

        public synchronized Object peek() {
            return operations.peek();
        }
    }

    public final Store store = new Store();
    public boolean syncScheduled;
    public long scheduledDelaySeconds = -1;

    public synchronized void scheduleSync(long delaySeconds) {
        // Only records the request; Firebase's subscriber posts a sync task.
        syncScheduled = true;
        scheduledDelaySeconds = delaySeconds;
    }
}
