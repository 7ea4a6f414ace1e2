package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import q3.v_2;

import java.io.FileInputStream;
import java.io.IOException;

public final class b_2 implements c_2.a_2 {
    public final ParcelFileDescriptorRewinder a;
    public final k3.b_2 b;

    public b_2(ParcelFileDescriptorRewinder rewinder, k3.b_2 arrayPool) {
        this.a = rewinder;
        this.b = arrayPool;
    }

    /**
     * Orientation counterpart of a_2.a; the same array pool goes to both the stream and the
     * parser.
     */
    public final int a(ImageHeaderParser parser) throws IOException {
        v_2 is = null;

        int orientation;
        try {
            is = new v_2(new FileInputStream(this.a.a().getFileDescriptor()), this.b);
            orientation = parser.c(is, this.b);
        } finally {
            if (is != null) {
                is.b();
            }

            // Always reached, including on parser failure, after the stream is released.
            this.a.a();
        }

        return orientation;
    }
}
