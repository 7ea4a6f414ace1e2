/*
 * Asks a list of image header parsers, in list order, for an image's type or orientation, and
 * returns the first definite answer, or UNKNOWN or -1 when none gives one. The stream and
 * ByteBuffer overloads share one source between all parsers and put it back at its start after
 * each attempt. The Internal overloads leave that to an OrientationReader or TypeReader that opens
 * a fresh source per parser. An IOException from any parser or reset ends the search and reaches
 * the caller unchanged.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserUtils {

    /**
     * The first orientation other than -1 wins, in list order; a null stream or an empty list
     * gives -1.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, ArrayPool arrayPool) throws IOException {
        if (is == null) {
            return -1;
        } else {
            // Streams without mark support are wrapped so every parser can be reset to the start.
            if (!is.markSupported()) {
                is = new RecyclableBufferedInputStream(is, arrayPool);
            }

            // each parser may read up to 5 MB before the stream is reset for the next one
            is.mark(5242880);
            // Taken once before the loop; with an empty list the loop never runs and the method
            // falls through to -1.
            int parsersSize = parsers.size();

            for (int i = 0; i < parsersSize; ++i) {
                ImageHeaderParser parser = parsers.get(i);

                int orientation;
                try {
                    orientation = parser.getOrientation(is, arrayPool);
                } finally {
                    // In finally so the next parser starts from the beginning; an exception still
                    // ends the whole search.
                    is.reset();
                }

                // Only -1 means no answer; 0 or any other value ends the search, so later parsers
                // are never consulted.
                if (orientation != -1) {
                    return orientation;
                }
            }

            // Reached when every parser returned -1, with the stream left reset at the mark.
            return -1;
        }
    }

    /**
     * Same scheme as getOrientation for the image type, with UNKNOWN in place of -1.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is, ArrayPool arrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            if (!is.markSupported()) {
                is = new RecyclableBufferedInputStream(is, arrayPool);
            }

            // each parser may read up to 5 MB before the stream is reset for the next one
            is.mark(5242880);
            int parsersSize = parsers.size();

            for (int i = 0; i < parsersSize; ++i) {
                ImageHeaderParser parser = parsers.get(i);

                ImageHeaderParser.ImageType type;
                try {
                    // Example with a GIF parser on byte 1, a PNG parser on byte 2 and the stream
                    // {2}: the first parser reads 2 and gives UNKNOWN, the reset puts the stream
                    // back, and the second reads the same 2 and gives PNG.
                    type = parser.getType(is);
                } finally {
                    is.reset();
                }

                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            }

            return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }

    /**
     * No mark or reset here; a null buffer or an empty list gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            int parsersSize = parsers.size();

            for (int i = 0; i < parsersSize; ++i) {
                ImageHeaderParser parser = parsers.get(i);

                ImageHeaderParser.ImageType type;
                try {
                    // Reading moves the buffer's position, which is why the rewind in finally must
                    // follow every call.
                    type = parser.getType(buffer);
                } finally {
                    // Runs after every parser, even one that throws, before the next one reads the
                    // same buffer.
                    ByteBufferUtil.rewind(buffer);
                }

                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            }

            return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }

    /**
     * Each callback call opens its own stream, so nothing is marked here.
     */
    public static int getOrientationInternal(List<ImageHeaderParser> imageHeaderParsers, OrientationReader callback) throws IOException {
        // No null check here because the reader owns the source; an empty list gives -1 at once.
        int parsersSize = imageHeaderParsers.size();

        for (int i = 0; i < parsersSize; ++i) {
            ImageHeaderParser parser = imageHeaderParsers.get(i);
            // The reader opens, reads and rewinds its own source for this one parser, so no stream
            // state carries over between iterations.
            int parserOrientation = callback.getOrientation(parser);
            if (parserOrientation != -1) {
                return parserOrientation;
            }
        }

        return -1;
    }

    /**
     * Like getOrientationInternal, but UNKNOWN means no match.
     */
    public static ImageHeaderParser.ImageType getTypeInternal(List<ImageHeaderParser> parsers, TypeReader callback) throws IOException {
        int parsersSize = parsers.size();

        for (int i = 0; i < parsersSize; ++i) {
            ImageHeaderParser parser = parsers.get(i);
            // Same first-match rule; an exception from the reader stops the loop without trying
            // later parsers.
            ImageHeaderParser.ImageType type = callback.getType(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Implemented per kind of source, for example FileDescriptorOrientationReader; returns -1 when
     * this parser cannot tell.
     */
    public interface OrientationReader {
        int getOrientation(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Counterpart for the type, where UNKNOWN takes the place of -1.
     */
    public interface TypeReader {
        ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException;
    }
}
