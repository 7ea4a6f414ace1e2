package q1;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX ViewPager: shows one page at a time from its adapter, moves with
 * setCurrentItem and w(item, smoothScroll), and tells its page listeners (i0).
 */
public class b_2 extends FrameLayout {
    /** OnPageChangeListener: a = onPageScrolled, b = onPageScrollStateChanged, c = onPageSelected. */
    public interface h_2 {
        void a(int position, float positionOffset, int positionOffsetPixels);

        void b(int state);

        void c(int position);
    }

    /** SimpleOnPageChangeListener. */
    public static class k_2 implements h_2 {
        @Override
        public void a(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void b(int state) {
        }

        @Override
        public void c(int position) {
        }
    }

    /** The page listeners (mOnPageChangeListeners). */
    public List<h_2> i0;
    private a_2 adapter;
    private int current;
    private int shownPosition = -1;
    private Object shownPage;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate(true);
        }
    };

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(a_2 newAdapter) {
        if (adapter != null) {
            dropPage();
            adapter.b = null;
        }
        adapter = newAdapter;
        current = 0;
        if (adapter != null) {
            adapter.b = observer;
            populate(false);
        }
    }

    public a_2 getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        move(item, false);
    }

    /** setCurrentItem(item, smoothScroll) */
    public void w(int item, boolean smoothScroll) {
        move(item, smoothScroll);
    }

    public void addOnPageChangeListener(h_2 listener) {
        if (i0 == null) i0 = new ArrayList<>();
        i0.add(listener);
    }

    public void removeOnPageChangeListener(h_2 listener) {
        if (i0 != null) i0.remove(listener);
    }

    private void move(int item, boolean smoothScroll) {
        if (adapter == null || adapter.c() <= 0) return;
        item = Math.max(0, Math.min(item, adapter.c() - 1));
        boolean changed = item != current;
        current = item;
        if (smoothScroll) dispatchState(2);
        populate(false);
        for (h_2 listener : listeners()) listener.a(item, 0f, 0);
        if (changed) for (h_2 listener : listeners()) listener.c(item);
        if (smoothScroll) post(() -> dispatchState(0));
    }

    private void dispatchState(int state) {
        for (h_2 listener : listeners()) listener.b(state);
    }

    private List<h_2> listeners() {
        return i0 == null ? new ArrayList<>() : new ArrayList<>(i0);
    }

    private void dropPage() {
        if (shownPage != null) {
            adapter.b(this);
            adapter.a(this, shownPosition, shownPage);
            adapter.k(this);
        }
        shownPage = null;
        shownPosition = -1;
    }

    private void populate(boolean force) {
        if (adapter == null) return;
        if (!force && shownPosition == current && shownPage != null) return;
        dropPage();
        if (adapter.c() == 0) return;
        current = Math.min(current, adapter.c() - 1);
        adapter.b(this);
        shownPage = adapter.f(this, current);
        shownPosition = current;
        adapter.j(this, current, shownPage);
        adapter.k(this);
    }
}
