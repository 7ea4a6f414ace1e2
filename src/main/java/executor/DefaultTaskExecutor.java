package executor;

import android.os.Handler;
import android.os.Looper;

import b2.o_2;

import d2.a_2;

import java.util.concurrent.Executor;

public final class DefaultTaskExecutor implements a_2 {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Field initializers run before the constructor body, so serialExecutor is still null while
     * MainThreadExecutor is constructed.
     */
    public final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor(this);
    public final o_2 serialExecutor;

    public DefaultTaskExecutor(Executor executor) {
        this.serialExecutor = new o_2(executor);
    }
}
