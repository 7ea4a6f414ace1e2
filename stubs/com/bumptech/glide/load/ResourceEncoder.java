package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.Resource;
import java.io.File;

/** Stand-in for Glide's ResourceEncoder. */
public interface ResourceEncoder<T> {
    EncodeStrategy getEncodeStrategy(Options options);

    boolean encode(Resource<T> data, File file, Options options);
}
