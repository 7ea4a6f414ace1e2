/*
 * Asks one image header parser for the image type over a ParcelFileDescriptor, in the same steps
 * as the orientation reader. It rewinds, wraps the descriptor in a RecyclableBufferedInputStream
 * backed by arrayPool, reads, releases the buffer and rewinds again.
 * ImageHeaderParserUtils.getTypeInternal calls it once per parser until one answers.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class FileDescriptorTypeReader implements ImageHeaderParserUtils.TypeReader {
    public final ParcelFileDescriptorRewinder rewinder;
    public final ArrayPool arrayPool;

    public FileDescriptorTypeReader(ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
        this.rewinder = rewinder;
        this.arrayPool = arrayPool;
    }

    /**
     * Opens a new stream on every call, so parsers never share a read position.
     */
    public final ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream is = null;

        ImageHeaderParser.ImageType type;
        try {
            is = new RecyclableBufferedInputStream(new FileInputStream(this.rewinder.rewindAndGet().getFileDescriptor()), this.arrayPool);
            type = parser.getType(is);
        } finally {
            // is stays null if opening the stream throws.
            if (is != null) {
                is.release();
            }

            // Runs even when the parser throws, after the stream is released.
            this.rewinder.rewindAndGet();
        }

        return type;
    }
}
