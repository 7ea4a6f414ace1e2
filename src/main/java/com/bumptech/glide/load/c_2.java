package com.bumptech.glide.load;

import buffer.ByteBufferUtil;
import q3.v_2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class c_2 {

    /**
     * The first orientation other than -1 wins, in list order; a null stream or an empty list
     * gives -1.
     */
    public static int a(List<ImageHeaderParser> parsers, InputStream is, k3.b_2 arrayPool) throws IOException {
        if (is == null) {
            return -1;
        } else {
            // Streams without mark support are wrapped so every parser can be reset to the start.
            if (!is.markSupported()) {
                is = new v_2(is, arrayPool);
            }

            // each parser may read up to 5 MB before the stream is reset for the next one
            is.mark(5242880);
            int parsersSize = parsers.size();

            for (int i = 0; i < parsersSize; ++i) {
                ImageHeaderParser parser = parsers.get(i);

                int orientation;
                try {
                    orientation = parser.c((InputStream) is, arrayPool);
                } finally {
                    // In finally so the next parser starts from the beginning; an exception still
                    // ends the whole search.
                    is.reset();
                }

                if (orientation != -1) {
                    return orientation;
                }
            }

            return -1;
        }
    }

    /**
     * Same scheme as a for the image type, with UNKNOWN in place of -1.
     */
    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> parsers, InputStream is, k3.b_2 arrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            if (!is.markSupported()) {
                is = new v_2(is, arrayPool);
            }

            // each parser may read up to 5 MB before the stream is reset for the next one
            is.mark(5242880);
            int parsersSize = parsers.size();

            for (int i = 0; i < parsersSize; ++i) {
                ImageHeaderParser parser = parsers.get(i);

                ImageHeaderParser.ImageType type;
                try {
                    type = parser.d((InputStream) is);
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
    public static ImageHeaderParser.ImageType d(List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            int parsersSize = parsers.size();

            for (int i = 0; i < parsersSize; ++i) {
                ImageHeaderParser parser = parsers.get(i);

                ImageHeaderParser.ImageType type;
                try {
                    type = parser.a(buffer);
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
     * Each callback call opens its own stream, so nothing is marked here; callback must be a b_2
     * or the cast fails.
     */
    public static int b(List<ImageHeaderParser> imageHeaderParsers, a_2 callback) throws IOException {
        int parsersSize = imageHeaderParsers.size();

        for (int i = 0; i < parsersSize; ++i) {
            ImageHeaderParser parser = imageHeaderParsers.get(i);
            int parserOrientation = ((com.bumptech.glide.load.b_2) callback).a(parser);
            if (parserOrientation != -1) {
                return parserOrientation;
            }
        }

        return -1;
    }

    /**
     * Like b, but callback must be an a_2 and UNKNOWN means no match.
     */
    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> parsers, b_2 callback) throws IOException {
        int parsersSize = parsers.size();

        for (int i = 0; i < parsersSize; ++i) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type = ((com.bumptech.glide.load.a_2) callback).a(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public interface a_2 {
    }

    public interface b_2 {
    }
}
