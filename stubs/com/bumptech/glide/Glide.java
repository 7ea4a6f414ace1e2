package com.bumptech.glide;

import android.content.Context;

/** Stand-in for Glide: with(context).load(url).into(imageView). */
public final class Glide {
    public static RequestManager with(Context context) {
        // Fresh each call, unlike Glide's lifecycle-bound managers.
        return new RequestManager();
    }
}
