package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** Stand-in for Glide's ImageHeaderParser. */
public interface ImageHeaderParser {
    /**
     * Unlike Glide's, these types carry no hasAlpha flag.
     */
    enum ImageType { GIF, JPEG, PNG_A, PNG, WEBP_A, WEBP, UNKNOWN }

    ImageType getType(InputStream is) throws IOException;

    int getOrientation(InputStream is, ArrayPool arrayPool) throws IOException;

    ImageType getType(ByteBuffer buffer) throws IOException;
}
