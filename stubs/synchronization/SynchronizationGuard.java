package synchronization;

/** Stand-in for DataTransport's SynchronizationGuard: runs a critical section under one lock. */
public final class SynchronizationGuard {
    public interface CriticalSection {
        Object execute();
    }

    /**
     * This uses a Java monitor; DataTransport's guard runs the section in a database transaction.
     */
    public synchronized Object runCriticalSection(CriticalSection section) {
        return section.execute();
    }
}
