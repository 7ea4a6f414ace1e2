package flags;

/** Stand-in for Google Play services' flag registry: supplier.obtain().value() gives a flag's value. */
public final class FlagRegistry {
    public static final Supplier supplier = new Supplier();

    public static final class Supplier {
        public Flag obtain() {
            return new Flag(Boolean.FALSE);
        }
    }

    public static final class Flag {
        private final Object value;

        Flag(Object value) {
            this.value = value;
        }

        public Object value() {
            return value;
        }
    }
}
