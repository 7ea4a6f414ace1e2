package d6;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Google Mobile Ads' event queue: G gives an entry, D posts a task for it. */
public final class oe2 {
    public final List<Object[]> posted = new ArrayList<>();

    public be2 G() {
        return new be2();
    }

    public void D(be2 entry, int eventId, Object task) {
        posted.add(new Object[]{entry, eventId, task});
    }
}
