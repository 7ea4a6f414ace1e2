package j8;

/** Stand-in for Firebase's ComponentContainer: gives a component by its type. */
public interface c_2 {
    <T> T get(Class<T> type);
}
