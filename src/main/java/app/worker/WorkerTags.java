/*
 * A log tag built once in the static initializer, plus two helpers that complete a SettableFuture
 * with a fixed ListenableWorker result.
 */
package app.worker;

import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.SettableFuture;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

public final class WorkerTags {
    public static final String TAG;

    static {
        String tag = Logger.tagWithPrefix("ConstraintTrkngWrkr");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
        TAG = tag;
    }

    // Completes the future with a failure result.
    public static final boolean cancelFuture(SettableFuture future) {
        // Returns true only if this call completed the future; an already completed future is left
        // as is, and false is returned.
        return future.set(new ListenableWorker.Result.Failure());
    }

    // Completes the future with a retry result.
    public static final boolean completeFuture(SettableFuture future) {
        return future.set(new ListenableWorker.Result.Retry());
    }
}
