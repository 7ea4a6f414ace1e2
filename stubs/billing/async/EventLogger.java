package billing.async;

import com.android.billingclient.api.BillingResult;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for Play Billing's internal logger; E builds the log event of a failed operation. */
public interface EventLogger {
    void log(Object event);

    static Object E(int reason, int operation, BillingResult result) {
        return "reason=" + reason + " operation=" + operation + " " + result;
    }

    /** Keeps the events it is given. */
    final class Recorder implements EventLogger {
        public final List<Object> events = new ArrayList<>();

        @Override
        public void log(Object event) {
            events.add(event);
        }
    }
}
