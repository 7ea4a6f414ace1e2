package com.bumptech.glide.load;

/** Stand-in for Glide's Options. */
public final class Options {
}
