package com.google.firebase.events;

/** Stand-in for Firebase's Event: a type and a payload. */
public final class Event {
    public final Class<?> type;
    public final Object payload;

    public Event(Class<?> type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
