/*
 * Gives one image header parser at a time a fresh buffered stream over a ParcelFileDescriptor and
 * returns the orientation it reads. Each call rewinds the descriptor before opening the stream and
 * again after releasing it. That way the next parser, called by
 * ImageHeaderParserUtils.getOrientationInternal, also starts at the beginning of the file.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class FileDescriptorOrientationReader implements ImageHeaderParserUtils.OrientationReader {
    public final ParcelFileDescriptorRewinder rewinder;
    public final ArrayPool arrayPool;

    public FileDescriptorOrientationReader(ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
        this.rewinder = rewinder;
        this.arrayPool = arrayPool;
    }

    /**
     * Orientation counterpart of FileDescriptorTypeReader; the same array pool goes to both
     * the stream and the parser.
     */
    public final int getOrientation(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream is = null;

        int orientation;
        try {
            is = new RecyclableBufferedInputStream(new FileInputStream(this.rewinder.rewindAndGet().getFileDescriptor()), this.arrayPool);
            orientation = parser.getOrientation(is, this.arrayPool);
        } finally {
            if (is != null) {
                // Hands the buffer back; the FileInputStream is not closed, so the descriptor
                // stays open.
                is.release();
            }

            // Always reached, including on parser failure, after the stream is released.
            this.rewinder.rewindAndGet();
        }

        return orientation;
    }
}
