package f9;

/** Stand-in for Firebase's Event: a type and a payload. */
public final class a_2 {
    public final Class<?> type;
    public final Object payload;

    public a_2(Class<?> type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
