package i8;

/** Stand-in for the Firebase component y8.b_2 defers. */
public interface a_2 {
}
