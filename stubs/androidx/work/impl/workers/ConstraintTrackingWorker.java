package androidx.work.impl.workers;

import androidx.work.ListenableWorker;
import com.google.common.util.concurrent.SettableFuture;

/** Stand-in for WorkManager's ConstraintTrackingWorker: its lock, constraint flag and future. */
public class ConstraintTrackingWorker extends ListenableWorker {
    public final Object lock = new Object();
    public volatile boolean areConstraintsUnmet;
    /**
     * Nothing here completes it, unlike WorkManager's worker.
     */
    public final SettableFuture<ListenableWorker.Result> future = SettableFuture.create();
}
