/*
 * Implements WorkManager's TaskExecutor. It holds a Handler bound to the main looper and a
 * MainThreadExecutor built from this instance. A SerialExecutor wraps the supplied executor so
 * that background tasks run one at a time.
 */
package executor;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.concurrent.Executor;

public final class DefaultTaskExecutor implements TaskExecutor {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor(this);
    public final SerialExecutor serialExecutor;

    public DefaultTaskExecutor(Executor executor) {
        this.serialExecutor = new SerialExecutor(executor);
    }
}
