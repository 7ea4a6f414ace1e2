package app.tasks;

/** Stand-in for Google Play services' Task. */
public interface PendingTask {
    boolean isSuccessful();

    Object getResult();

    Exception getException();
}
