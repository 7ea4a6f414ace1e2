package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** Stand-in for Glide's ImageHeaderParser: d and a read the type, c the orientation. */
public interface ImageHeaderParser {
    enum ImageType { GIF, JPEG, PNG_A, PNG, WEBP_A, WEBP, UNKNOWN }

    ImageType d(InputStream is) throws IOException;

    int c(InputStream is, k3.b_2 arrayPool) throws IOException;

    ImageType a(ByteBuffer buffer) throws IOException;
}
