package t6;

/** Stand-in for Google Play services' OnFailureListener: j = onFailure. */
public interface e_2 {
    void j(Exception e);
}
