package com.bumptech.glide.load.engine.bitmap_recycle;

/** Stand-in for Glide's ArrayPool: lends byte arrays. */
public interface ArrayPool {
    byte[] get(int size);

    void put(byte[] array);
}
