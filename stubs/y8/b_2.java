package y8;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for a Firebase deferred proxy: a holds the component once available. */
public final class b_2 {
    public final AtomicReference<i8.a_2> a = new AtomicReference<>();
}
