package androidx.lifecycle;

/**
 * Stand-in for AndroidX ProcessLifecycleOwner: x is the process-wide owner, t its lifecycle, which
 * starts when the first activity starts and stops when the last one stops.
 */
public final class v_2 implements LifecycleOwner {
    public static final b_2 w = new b_2();
    public static final v_2 x = new v_2();
    public final LifecycleRegistry t = new LifecycleRegistry(this);
    private int started;

    /** The companion (ProcessLifecycleOwner.Companion). */
    public static final class b_2 {
        public v_2 get() {
            return x;
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return t;
    }

    public void activityStarted() {
        if (started++ == 0) {
            if (t.getCurrentState() == Lifecycle.State.INITIALIZED) t.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            t.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    public void activityStopped() {
        if (started > 0 && --started == 0) t.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }
}
