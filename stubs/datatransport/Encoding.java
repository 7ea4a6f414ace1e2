package datatransport;

/** Stand-in for DataTransport's Encoding: a named payload encoding. */
public final class Encoding {
    public final String name;

    private Encoding(String name) {
        this.name = name;
    }

    /**
     * There is no equals here, so two encodings of one name differ; DataTransport's compare by
     * name.
     */
    public static Encoding of(String name) {
        return new Encoding(name);
    }
}
