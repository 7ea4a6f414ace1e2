package p6;

/** Stand-in for Google measurement's consent task: o.u.o reads a setting of o.p().k(). */
public final class r4_2 {
    /** The measurement client. */
    public static final class Client {
        public final Settings u;
        private final String appId;

        public Client(Settings settings, String appId) {
            this.u = settings;
            this.appId = appId;
        }

        public Client p() {
            return this;
        }

        public String k() {
            return appId;
        }
    }

    /** The client's settings: o gives an app's value of a key. */
    public interface Settings {
        Object o(String appId, String key);
    }

    public final Client o;

    public r4_2(Client client) {
        this.o = client;
    }
}
