package com.google.firebase.components;

/** Stand-in for Firebase's ComponentContainer: gives a component by its type. */
public interface ComponentContainer {
    <T> T get(Class<T> type);
}
