package t6;

import app.tasks.PendingTask;

/**
 * Stand-in for Google Play services' TaskCompletionSource and its task: a sets the exception, b
 * the result, c tries to set the exception, d tries to set the result.
 */
public final class j_2 implements PendingTask {
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized void a(Exception e) {
        if (!c(e)) throw new IllegalStateException("Task is already complete");
    }

    public synchronized void b(Object value) {
        if (!d(value)) throw new IllegalStateException("Task is already complete");
    }

    public synchronized boolean c(Exception e) {
        if (complete) return false;
        complete = true;
        exception = e;
        return true;
    }

    public synchronized boolean d(Object value) {
        if (complete) return false;
        complete = true;
        result = value;
        return true;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public synchronized Object getResult() {
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }
}
