package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

/** Stand-in for Glide's ParcelFileDescriptorRewinder: a = rewindAndGet. */
public final class ParcelFileDescriptorRewinder {
    private final ParcelFileDescriptor descriptor;

    public ParcelFileDescriptorRewinder(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public ParcelFileDescriptor a() throws IOException {
        new FileInputStream(descriptor.getFileDescriptor()).getChannel().position(0);
        return descriptor;
    }
}
