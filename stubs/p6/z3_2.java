package p6;

/** Stand-in for Google measurement's service: o is its store. */
public final class z3_2 {
    public final i6_2 o;

    public z3_2(i6_2 store) {
        this.o = store;
    }
}
