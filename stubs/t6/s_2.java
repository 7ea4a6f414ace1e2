package t6;

/** Stand-in for Google Play services' failure listener holder: p its lock, q its listener. */
public final class s_2 {
    public final Object p = new Object();
    public e_2 q;

    public s_2(e_2 listener) {
        this.q = listener;
    }
}
