package n5;

/** Stand-in for Google Play services' AppSetIdInfo: the id and its scope. */
public final class b_2 {
    public final String id;
    public final int scope;

    public b_2(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
