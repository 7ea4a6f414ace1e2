package q3;

import java.io.BufferedInputStream;
import java.io.InputStream;

/** Stand-in for Glide's RecyclableBufferedInputStream: b = release, which marks it released. */
public final class v_2 extends BufferedInputStream {
    public boolean released;

    public v_2(InputStream in, k3.b_2 arrayPool) {
        super(in);
    }

    public void b() {
        released = true;
    }
}
