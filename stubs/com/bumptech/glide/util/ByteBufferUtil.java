package com.bumptech.glide.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** Stand-in for Glide's ByteBufferUtil: toFile writes a buffer to a file, rewind moves it to 0. */
public final class ByteBufferUtil {
    public static void toFile(ByteBuffer buffer, File file) throws IOException {
        buffer.position(0);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw"); FileChannel channel = raf.getChannel()) {
            channel.write(buffer);
            channel.force(false);
        } finally {
            buffer.position(0);
        }
    }

    public static ByteBuffer rewind(ByteBuffer buffer) {
        buffer.position(0);
        return buffer;
    }
}
