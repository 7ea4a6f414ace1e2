package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import q3.v_2;

import java.io.FileInputStream;
import java.io.IOException;

public final class a_2 implements c_2.b_2 {
    public final ParcelFileDescriptorRewinder a;
    public final k3.b_2 b;

    public a_2(ParcelFileDescriptorRewinder rewinder, k3.b_2 arrayPool) {
        this.a = rewinder;
        this.b = arrayPool;
    }

    /**
     * Opens a new stream on every call, so parsers never share a read position.
     */
    public final ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        v_2 is = null;

        ImageHeaderParser.ImageType type;
        try {
            is = new v_2(new FileInputStream(this.a.a().getFileDescriptor()), this.b);
            type = parser.d(is);
        } finally {
            // is stays null if opening the stream throws.
            if (is != null) {
                is.b();
            }

            // Runs even when the parser throws, after the stream is released.
            this.a.a();
        }

        return type;
    }
}
