package f4;

/** Stand-in for a failure listener: a is told the exception. */
public interface h_2 {
    void a(Exception error);
}
