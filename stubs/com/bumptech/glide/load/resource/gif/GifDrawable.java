package com.bumptech.glide.load.resource.gif;

import java.nio.ByteBuffer;

/** Stand-in for Glide's GifDrawable: its state's frame loader holds the decoder of the GIF bytes. */
public class GifDrawable {
    public final State state;

    public GifDrawable(ByteBuffer data) {
        // Decodes no frames; Glide's drawable animates them.
        state = new State(data);
    }

    public static final class State {
        public final FrameLoader frameLoader;

        State(ByteBuffer data) {
            frameLoader = new FrameLoader(data);
        }
    }

    public static final class FrameLoader {
        public final GifDecoder gifDecoder;

        FrameLoader(ByteBuffer data) {
            gifDecoder = new GifDecoder(data);
        }
    }

    public static final class GifDecoder {
        private final ByteBuffer data;

        GifDecoder(ByteBuffer data) {
            this.data = data;
        }

        public ByteBuffer getData() {
            return data;
        }
    }
}
