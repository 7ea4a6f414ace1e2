package p6;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google measurement's service connection: r its remote service, o.b().t its error
 * log, q marks the settings sent.
 */
public final class n5_2 {
    /** The error log: a and b record a message. */
    public static final class Log {
        public final List<String> messages = new ArrayList<>();

        public void a(String message) {
            messages.add(message);
        }

        public void b(String message, Throwable error) {
            messages.add(message + ": " + error.getMessage());
        }
    }

    /** The owner. */
    public static final class Owner {
        public final Log t = new Log();

        public Owner b() {
            return this;
        }
    }

    public final e2_2 r;
    public final Owner o = new Owner();
    public int sent;

    public n5_2(e2_2 remote) {
        this.r = remote;
    }

    public void q() {
        sent++;
    }
}
