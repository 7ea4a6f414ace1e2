package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

/** Stand-in for Glide's ParcelFileDescriptorRewinder. */
public final class ParcelFileDescriptorRewinder {
    private final ParcelFileDescriptor descriptor;

    public ParcelFileDescriptorRewinder(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public ParcelFileDescriptor rewindAndGet() throws IOException {
        new FileInputStream(descriptor.getFileDescriptor()).getChannel().position(0);
        return descriptor;
    }
}
