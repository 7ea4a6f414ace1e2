package com.google.android.gms.tasks;

/** Stand-in for Google Play services' Task. */
public interface Task {
    boolean isSuccessful();

    Object getResult();

    Exception getException();
}
