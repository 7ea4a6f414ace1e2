package app.encoder;

public final class UnsupportedTypeEncoder implements b9.d_2 {
    public static final UnsupportedTypeEncoder instance = new UnsupportedTypeEncoder();

    @Override
    public void a(Object obj, Object encoderContext) {
        d9.e_2.a_2 builderDefaults = d9.e_2.e;
        // Always throws; obj must be non-null, or getClass raises NullPointerException instead.
        throw new b9.b_2("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
