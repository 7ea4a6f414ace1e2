package k6;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Stand-in for Play Billing's immutable list: q = copyOf, p = the empty list's iterator. */
public final class i4_2 extends AbstractList<Object> {
    public static final g4_2 p = new g4_2(new ArrayList<>(), 0);
    private final List<Object> items;

    private i4_2(Collection<?> items) {
        this.items = new ArrayList<>(items);
    }

    /**
     * Keeps null elements, where the library's copyOf throws NullPointerException on them.
     */
    public static i4_2 q(Collection<?> items) {
        return new i4_2(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public g4_2 listIterator(int index) {
        return new g4_2(items, index);
    }
}
