package f9;

/** Stand-in for Firebase's EventHandler: a = handle. */
public interface b_2 {
    void a(a_2 event);
}
