package com.google.firebase.encoders;

/** Stand-in for Firebase encoders' ObjectEncoder. */
public interface ObjectEncoder {
    void encode(Object value, Object context);
}
