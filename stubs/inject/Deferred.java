package inject;

/** Stand-in for Firebase's inject.Deferred: handlers run once the component is available. */
public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }

    void whenAvailable(DeferredHandler<T> handler);
}
