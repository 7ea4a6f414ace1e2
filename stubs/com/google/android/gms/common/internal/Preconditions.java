package com.google.android.gms.common.internal;

/** Stand-in for Google Play services' Preconditions. */
public final class Preconditions {
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) throw new NullPointerException(message);
        return reference;
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }
}
