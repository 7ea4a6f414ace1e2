/*
 * ON_STOP is sent as soon as the count reaches zero, and ON_RESUME and ON_PAUSE are never sent;
 * AndroidX sends all of them and delays pause and stop by 700 ms.
 */
package androidx.lifecycle;

/**
 * Stand-in for AndroidX ProcessLifecycleOwner: the process-wide owner, whose lifecycle starts when
 * the first activity starts and stops when the last one stops.
 */
public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner newInstance = new ProcessLifecycleOwner();
    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    private int started;

    public static ProcessLifecycleOwner get() {
        return newInstance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    public void activityStarted() {
        if (started++ == 0) {
            if (registry.getCurrentState() == Lifecycle.State.INITIALIZED) registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    public void activityStopped() {
        if (started > 0 && --started == 0) registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }
}
