package com.google.android.gms.tasks;

/**
 * Stand-in for Google Play services' TaskCompletionSource, which is its own task.
 */
public final class TaskCompletionSource implements Task {
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized void setException(Exception e) {
        if (!trySetException(e)) throw new IllegalStateException("Task is already complete");
    }

    public synchronized void setResult(Object value) {
        if (!trySetResult(value)) throw new IllegalStateException("Task is already complete");
    }

    /**
     * Null is accepted and then reads as success.
     */
    public synchronized boolean trySetException(Exception e) {
        if (complete) return false;
        complete = true;
        exception = e;
        return true;
    }

    public synchronized boolean trySetResult(Object value) {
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

    /**
     * Gives null while incomplete, where the real task throws; failures come wrapped in
     * IllegalStateException, not RuntimeExecutionException.
     */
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
