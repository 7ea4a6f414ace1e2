package k6;

import java.util.Collections;
import java.util.List;

/** Stand-in for Play Billing's empty immutable list. */
public final class b_2 {
    public static final List<Object> s = Collections.emptyList();
}
