package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.BufferedInputStream;
import java.io.InputStream;

/** Stand-in for Glide's RecyclableBufferedInputStream: release marks it released. */
public final class RecyclableBufferedInputStream extends BufferedInputStream {
    public boolean released;

    public RecyclableBufferedInputStream(InputStream in, ArrayPool arrayPool) {
        super(in);
    }

    public void release() {
        // Returns no buffer to the pool, unlike Glide's.
        released = true;
    }
}
