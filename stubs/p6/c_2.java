package p6;

/** Stand-in for Google measurement's conditional property: o its app id, q its value holder. */
public final class c_2 {
    /** The value holder: v is the value, null when unset. */
    public static final class Value {
        private final Object value;

        public Value(Object value) {
            this.value = value;
        }

        public Object v() {
            return value;
        }
    }

    public final String o;
    public final Value q;

    public c_2(String appId, Object value) {
        this.o = appId;
        this.q = new Value(value);
    }
}
