package persistence;

import transport.TransportContext;

/** Stand-in for DataTransport's EventStore: the events kept for sending. */
public interface EventStore {
    int cleanUp();

    Iterable<TransportContext> loadActiveContexts();
}
