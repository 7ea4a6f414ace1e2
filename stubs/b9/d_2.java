package b9;

/** Stand-in for Firebase encoders' ObjectEncoder: a = encode(value, context). */
public interface d_2 {
    void a(Object value, Object context);
}
