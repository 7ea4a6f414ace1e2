/*
 * Exposes a seekable stream to Android's media framework as a MediaDataSource read by absolute
 * offset. It keeps its own copy of the stream position and seeks only when a request asks for
 * another offset. It reports the size as unknown, and close leaves the stream open.
 */
package app.media;

import android.media.MediaDataSource;

import java.io.IOException;

public final class DataSourceAdapter extends MediaDataSource {
    public final MediaReader.SeekableStream source;
    // -1 marks an unknown position after a failed read.
    public long position;

    public DataSourceAdapter(MediaReader.SeekableStream stream) {
        this.source = stream;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        return -1L;
    }

    @Override
    public final int readAt(long pos, byte[] buffer, int offset, int length) {
        if (length == 0) {
            return 0;
        } else if (pos < 0L) {
            return -1;
        } else {
            try {
                if (this.position != pos) {
                    if (this.position >= 0L && pos >= this.position + (long)this.source.available()) {
                        return -1;
                    }

                    this.source.seek(pos);
                    this.position = pos;
                }

                int available = length > this.source.available() ? this.source.available() : length;
                int read = this.source.read(buffer, offset, available);
                if (read >= 0) {
                    this.position += (long)read;
                    return read;
                }
            } catch (IOException e) {
            }

            // Because position is now negative, the next call skips the past-end check above and
            // always seeks.
            this.position = -1L;
            return -1;
        }
    }
}
