/*
 * Runnable that decides, under the worker's lock, how a ConstraintTrackingWorker's own future
 * completes: with a retry result when its constraints are marked unmet, otherwise by following the
 * inner worker's future.
 */
package app.worker;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

import com.google.common.util.concurrent.SettableFuture;

import kotlin.jvm.internal.Intrinsics;

public final class ConstraintWorkerStopper implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ListenableFuture innerFuture;

    public ConstraintWorkerStopper(ConstraintTrackingWorker worker, ListenableFuture innerFuture) {
        this.worker = worker;
        this.innerFuture = innerFuture;
    }

    @Override
    public final void run() {
        ConstraintTrackingWorker worker = this.worker;
        ListenableFuture innerFuture = this.innerFuture;
        Intrinsics.checkNotNullParameter(worker, "this$0");
        Intrinsics.checkNotNullParameter(innerFuture, "$innerFuture");
        // Holding worker.lock makes the flag read and the future update one step for any other
        // code synchronized on the same lock.
        synchronized (worker.lock) {
            if (worker.areConstraintsUnmet) {
                SettableFuture<ListenableWorker.Result> future = worker.future;
                Intrinsics.checkNotNullExpressionValue(future, "future");
                WorkerTags.completeFuture(future);
            } else {
                // setFuture makes the worker's result mirror innerFuture's, including its failure
                // or cancellation.
                worker.future.setFuture(innerFuture);
            }
        }
    }
}
