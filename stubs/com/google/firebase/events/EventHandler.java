package com.google.firebase.events;

/** Stand-in for Firebase's EventHandler. */
public interface EventHandler {
    void handle(Event event);
}
