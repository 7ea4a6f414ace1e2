package executor;

import java.util.concurrent.Executor;

/** Stand-in for WorkManager's main-thread executor: posts each task to the owner's main handler. */
public final class MainThreadExecutor implements Executor {
    private final DefaultTaskExecutor owner;

    public MainThreadExecutor(DefaultTaskExecutor owner) {
        this.owner = owner;
    }

    @Override
    public void execute(Runnable command) {
        owner.mainHandler.post(command);
    }
}
