package transport;

import java.util.Objects;

/** Stand-in for DataTransport's TransportContext: a backend and a priority. */
public final class TransportContext {
    public final String backendName;
    public final int priority;

    public TransportContext(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    @Override
    public boolean equals(Object o) {
        // Unlike DataTransport's, this has no extras, so equality ignores them.
        return o instanceof TransportContext && backendName.equals(((TransportContext) o).backendName) && priority == ((TransportContext) o).priority;
    }

    @Override
    public int hashCode() {
        return Objects.hash(backendName, priority);
    }
}
