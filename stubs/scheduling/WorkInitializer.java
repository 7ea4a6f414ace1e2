package scheduling;

import persistence.EventStore;
import transport.TransportContext;

/** Stand-in for DataTransport's WorkInitializer: schedules the store's active contexts. */
public final class WorkInitializer {
    /** DataTransport's WorkScheduler. */
    public interface Scheduler {
        void schedule(TransportContext context, int attempt);
    }

    public final EventStore store;
    public final Scheduler scheduler;

    public WorkInitializer(EventStore store, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
