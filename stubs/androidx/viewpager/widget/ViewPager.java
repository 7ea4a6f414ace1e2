/*
 * Unlike in AndroidX, only the current page is ever instantiated, with no offscreen neighbours and
 * no touch swiping, and a smooth scroll jumps at once, reporting only settling and then idle.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX ViewPager: shows one page at a time from its adapter, moves with
 * setCurrentItem, and tells its page listeners.
 */
public class ViewPager extends FrameLayout {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageScrollStateChanged(int state);

        void onPageSelected(int position);
    }

    public static class SimpleOnPageChangeListener implements OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
        }
    }

    /** The page listeners. */
    public List<OnPageChangeListener> mOnPageChangeListeners;
    private PagerAdapter adapter;
    private int current;
    private int shownPosition = -1;
    private Object shownPage;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Every data change recreates the page, whereas AndroidX asks getItemPosition and
            // keeps pages that report POSITION_UNCHANGED.
            populate(true);
        }
    };

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            dropPage();
            adapter.mViewPagerObserver = null;
        }
        adapter = newAdapter;
        current = 0;
        if (adapter != null) {
            adapter.mViewPagerObserver = observer;
            populate(false);
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        move(item, false);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        move(item, smoothScroll);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        if (mOnPageChangeListeners == null) mOnPageChangeListeners = new ArrayList<>();
        mOnPageChangeListeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        if (mOnPageChangeListeners != null) mOnPageChangeListeners.remove(listener);
    }

    private void move(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() <= 0) return;
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != current;
        current = item;
        if (smoothScroll) dispatchState(2);
        populate(false);
        // onPageScrolled fires once with a zero offset even when the item has not changed;
        // AndroidX returns early for an unchanged item and otherwise reports growing offsets as it
        // scrolls.
        for (OnPageChangeListener listener : listeners()) listener.onPageScrolled(item, 0f, 0);
        if (changed) for (OnPageChangeListener listener : listeners()) listener.onPageSelected(item);
        if (smoothScroll) post(() -> dispatchState(0));
    }

    private void dispatchState(int state) {
        for (OnPageChangeListener listener : listeners()) listener.onPageScrollStateChanged(state);
    }

    private List<OnPageChangeListener> listeners() {
        return mOnPageChangeListeners == null ? new ArrayList<>() : new ArrayList<>(mOnPageChangeListeners);
    }

    private void dropPage() {
        if (shownPage != null) {
            adapter.startUpdate(this);
            adapter.destroyItem(this, shownPosition, shownPage);
            adapter.finishUpdate(this);
        }
        shownPage = null;
        shownPosition = -1;
    }

    private void populate(boolean force) {
        if (adapter == null) return;
        if (!force && shownPosition == current && shownPage != null) return;
        dropPage();
        if (adapter.getCount() == 0) return;
        current = Math.min(current, adapter.getCount() - 1);
        adapter.startUpdate(this);
        shownPage = adapter.instantiateItem(this, current);
        shownPosition = current;
        adapter.setPrimaryItem(this, current, shownPage);
        adapter.finishUpdate(this);
    }
}
