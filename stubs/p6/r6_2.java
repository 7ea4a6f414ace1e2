package p6;

/** Stand-in for Google measurement's app record. */
public final class r6_2 {
    public final String appId;

    public r6_2(String appId) {
        this.appId = appId;
    }
}
