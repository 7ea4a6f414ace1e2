package app.media;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/** Stand-in for AndroidX ExifInterface's reader of media data. */
public final class MediaReader {
    /** ExifInterface's seekable stream over the media bytes. */
    public static class SeekableStream extends ByteArrayInputStream {
        public SeekableStream(byte[] data) {
            super(data);
        }

        public synchronized void seek(long position) throws IOException {
            if (position < 0 || position > count) throw new IOException("Seek out of range: " + position);
            pos = (int) position;
        }
    }
}
