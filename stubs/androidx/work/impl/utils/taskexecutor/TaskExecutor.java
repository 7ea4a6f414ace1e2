package androidx.work.impl.utils.taskexecutor;

/** Stand-in for WorkManager's TaskExecutor. */
public interface TaskExecutor {
}
