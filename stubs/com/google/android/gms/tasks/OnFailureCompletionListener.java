package com.google.android.gms.tasks;

/** Stand-in for Google Play services' listener holder that calls an OnFailureListener. */
public final class OnFailureCompletionListener {
    public final Object mLock = new Object();
    public OnFailureListener mOnFailure;

    public OnFailureCompletionListener(OnFailureListener listener) {
        this.mOnFailure = listener;
    }
}
