package app.tasks;

/** Stand-in for Google Play services' OnSuccessListener. */
public interface SuccessCallback {
    void onSuccess(Object result);
}
