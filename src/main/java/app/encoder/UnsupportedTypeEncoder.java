/*
 * Fallback Firebase ObjectEncoder that rejects every object by throwing EncodingException with the
 * object's canonical class name; a single shared instance is exposed.
 */
package app.encoder;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

public final class UnsupportedTypeEncoder implements ObjectEncoder {
    public static final UnsupportedTypeEncoder instance = new UnsupportedTypeEncoder();

    @Override
    public void encode(Object obj, Object encoderContext) {
        // getCanonicalName returns null for anonymous or local classes, so the message then reads
        // "null"; a null obj throws NullPointerException instead.
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
