package k6;

import java.util.List;
import java.util.ListIterator;

/** Stand-in for Play Billing's unmodifiable list iterator. */
public final class g4_2 implements ListIterator<Object> {
    private final ListIterator<Object> inner;

    g4_2(List<Object> list, int index) {
        inner = list.listIterator(index);
    }

    @Override public boolean hasNext() { return inner.hasNext(); }
    @Override public Object next() { return inner.next(); }
    @Override public boolean hasPrevious() { return inner.hasPrevious(); }
    @Override public Object previous() { return inner.previous(); }
    @Override public int nextIndex() { return inner.nextIndex(); }
    @Override public int previousIndex() { return inner.previousIndex(); }
    @Override public void remove() { throw new UnsupportedOperationException(); }
    @Override public void set(Object o) { throw new UnsupportedOperationException(); }
    @Override public void add(Object o) { throw new UnsupportedOperationException(); }
}
