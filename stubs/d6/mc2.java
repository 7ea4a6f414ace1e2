package d6;

/** Stand-in for Google Mobile Ads' event handler: o.p is its queue. */
public final class mc2 implements wm2 {
    /** The handler's owner. */
    public static final class Owner {
        public final Object p;

        public Owner(Object queue) {
            this.p = queue;
        }
    }

    public final Owner o;

    public mc2(Owner owner) {
        this.o = owner;
    }
}
