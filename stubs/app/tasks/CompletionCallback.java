package app.tasks;

/** Stand-in for Google Play services' OnCompleteListener. */
public interface CompletionCallback {
    void onComplete(PendingTask task);
}
