package j8;

/** Stand-in for Firebase's ComponentFactory: b = create. */
public interface e_2 {
    Object b(c_2 container);
}
