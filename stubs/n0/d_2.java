package n0;

/** Stand-in for a marker interface of the merged callback class. */
public interface d_2 {
}
