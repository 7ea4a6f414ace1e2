package adcore;

/** Stand-in for a future's result callback (Guava's FutureCallback inside Google Mobile Ads). */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(Throwable error);
}
