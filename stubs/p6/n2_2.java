package p6;

/** Stand-in for Google measurement's owner of a service connection. */
public final class n2_2 {
}
